/*
 * Builds EditProfileViewModel instances from four caller-supplied strings, plus a repository and
 * Resources taken from ProfileDependencies. Each create call asks both providers again, so whether
 * instances are shared depends on how those providers are bound.
 */
package app.editprofile.callbacks;

import android.content.res.Resources;

import app.data.repository.JaltaTraRepository;

public final class ProfileViewModelFactoryImpl implements EditProfileViewModel.EditProfileViewModelFactory {
    public final ProfileDependencies providers;

    public ProfileViewModelFactoryImpl(ProfileDependencies profileDependencies) {
        this.providers = profileDependencies;
    }

    @Override
    public EditProfileViewModel create(String thumbnailUrl, String signature, String thumbnailText, String signatureText) {
        ProfileDependencies providers = this.providers;
        JaltaTraRepository cache = providers.cacheProvider.get();
        Resources resources = providers.resourcesProvider.get();
        // The four strings are passed on in the same order as the create parameters, followed by
        // the repository and Resources.
        return new EditProfileViewModel(thumbnailUrl, signature, thumbnailText, signatureText, cache, resources);
    }
}
