/*
 * Stand-in for the host program's login: hands out the context of the logged-in user.
 */
package ixraren.chs;

import java.awt.Component;

public class UserLogin {
    public static UserContext getContext(Component cmp, int nWidth, int nHeight) {
        return new UserContext(HostData.getInstance());
    }
}
