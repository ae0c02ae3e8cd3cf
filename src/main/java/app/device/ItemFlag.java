/*
 * Enumerates the two item flags, FAVORITE and LOCK.
 */
package app.device;

public enum ItemFlag
{
    FAVORITE,
    LOCK
}
