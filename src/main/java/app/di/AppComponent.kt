package app.di

import com.braterio.smash.App

/**
 * Joins the ComponentGraph repositories with AndroidInjector typed to App.
 */
interface AppComponent : ComponentGraph, dagger.android.AndroidInjector<App>
