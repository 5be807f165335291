package app.api

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

// Marks endpoint methods; retained so it can be read at runtime.
@Retention(AnnotationRetention.RUNTIME)
annotation class ApiMarker
