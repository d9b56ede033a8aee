/*
 * Empty marker class with no members and no behaviour.
 */
package app.sync2

class ConstructorMarker
