/*
 * Declares an empty class whose companion object has no members.
 */
package app.util

class ClockUtils
{
  companion object
}
