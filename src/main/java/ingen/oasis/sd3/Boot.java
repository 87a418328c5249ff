/*
 * Boot hook that registers a Specialization_Supervisor with Specialization when the boot sequence
 * calls registerFeatures, ignoring the sequence argument.
 */
package ingen.oasis.sd3;

import ingen.oasis.core.awi.IBoot;
import ingen.oasis.core.awi.IBootSequence;
import ingen.oasis.sd3.configuration.Specialization_Supervisor;

import ixraren.chs.supervisor.Specialization;

public class Boot implements IBoot
{

   @Override
   public void registerFeatures(IBootSequence bs)
   {
       Specialization.register(new Specialization_Supervisor());
   }

}
