/*
 * Empty public class that declares no fields or methods of its own.
 */
package app.data.common;

public class DataCacheBase {}
