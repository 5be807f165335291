package app.di

import com.braterio.smash.App

/**
 * Joins the ComponentGraph repositories with m.a.a typed to App.
 */
interface AppComponent : ComponentGraph, m.a.a<App>
