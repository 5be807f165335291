package app.data.repository

/**
 * Mapper for operations that return Unit (no data to map)
 */
object UnitMapper {
    /**
     * Unit endpoints can share the same toResource(mapper) call as the other repository methods.
     */
    fun map(response: Unit) {
        // No-op mapper - just returns the Unit value
    }
}
