package app.jaltatra;

import android.content.res.Resources;

import app.data.repository.JaltaTraRepository;

public final class JaltaTraViewModelFactory2 implements JaltaTraViewModel.Factory {
    public final JaltaTraDependencies dependencies;

    public JaltaTraViewModelFactory2(JaltaTraDependencies jaltaTraDependencies) {
        this.dependencies = jaltaTraDependencies;
    }

    /**
     * id and text come from the caller. Repository and Resources are resolved again for each new
     * JaltaTraViewModel.
     */
    @Override
    public JaltaTraViewModel create(long id, String text) {
        JaltaTraDependencies jaltaTraDependencies = this.dependencies;
        return new JaltaTraViewModel(id, text, (JaltaTraRepository) jaltaTraDependencies.repositoryProvider.get(), (Resources) jaltaTraDependencies.resourcesProvider.get());
    }
}
