/*
 * Declares ModuleHolder as an empty class holding no state.
 */
package app.di

class ModuleHolder
