/*
 * Stand-in for the host program's database row base class.
 */
package ixraren.sql;

public abstract class DBObject {
}
