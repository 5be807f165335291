/*
 * Injection provider that builds a new HomeViewModel from three repository providers each time it
 * is asked.
 */
package app.feature.home;

import app.data.repository.MessageRepository;
import app.data.repository.UserRepository;
import app.data.repository.UserRepository2;

import javax.inject.Provider;

public final class HomeFactory implements Provider {

    public final Provider<UserRepository2> firstProvider;

    public final Provider<MessageRepository> secondProvider;

    public final Provider<UserRepository> thirdProvider;

    public HomeFactory(Provider<UserRepository2> firstProvider, Provider<MessageRepository> secondProvider, Provider<UserRepository> thirdProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    @Override
    public final Object get() {
        UserRepository2 userRepository = this.firstProvider.get();
        MessageRepository messageRepository = this.secondProvider.get();
        UserRepository repository = this.thirdProvider.get();
        return new HomeViewModel(userRepository, messageRepository, repository);
    }
}
