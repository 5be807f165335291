/*
 * Declares ComponentUtils as an empty class with no members.
 */
package app.di

class ComponentUtils
