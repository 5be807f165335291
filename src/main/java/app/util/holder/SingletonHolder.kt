/*
 * Declares an empty object with no state or members.
 */
package app.util.holder

object SingletonHolder
