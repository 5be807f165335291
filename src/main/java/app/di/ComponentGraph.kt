/*
 * Declares what a component exposes: three repository or data-source properties and
 * notificationRepository, which returns a JaltaTraRepository.
 */
package app.di

import app.data.repository.AppRemoteDataSource
import app.data.repository.GroupViewingRepository
import app.data.repository.JaltaTraRepository
import app.data.repository.UserRepository

interface ComponentGraph {
    val groupViewingRepository: GroupViewingRepository
    val userRepository: UserRepository
    val appRemoteDataSource: AppRemoteDataSource
    fun notificationRepository(): JaltaTraRepository
}
