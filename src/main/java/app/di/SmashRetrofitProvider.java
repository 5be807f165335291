/*
 * Builds the Retrofit instance for the main API. It takes the OkHttpClient from its provider,
 * reads the base URL from a system property with a default, and installs a Moshi converter. The
 * Moshi instance gets a date adapter factory and three polymorphic adapters, and each adapter
 * picks a response subclass from a type label in the JSON.
 */
package app.di;

import app.di.network.DateAdapterFactory;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory;

import com.braterio.smash.data.api.response.PickDetailItemResponse;
import com.braterio.smash.data.api.response.PickDetailUserItemResponse;
import com.braterio.smash.data.api.response.SectionItemResponse;

import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

public final class SmashRetrofitProvider implements Provider {

    public final ComponentUtils componentUtils;
    public final Provider<OkHttpClient> okHttpClientProvider;

    public SmashRetrofitProvider(ComponentUtils componentUtils, Provider<OkHttpClient> okHttpClientProvider) {
        this.componentUtils = componentUtils;
        this.okHttpClientProvider = okHttpClientProvider;
    }

    @Override
    public Object get() {
        OkHttpClient okHttpClient = okHttpClientProvider.get();
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        // client(okHttpClient)
        retrofitBuilder.client(okHttpClient);
        // The property "smash.api.url" is read on each get call, and the default applies when it
        // is unset. Retrofit rejects a base URL with a path that does not end in "/", so an
        // override of that form makes this line throw.
        retrofitBuilder.baseUrl(System.getProperty("smash.api.url", "https://api.backend.example"));
        Moshi.Builder moshiBuilder = new Moshi.Builder();
        // Moshi checks added factories in the order they were added and before its built-in
        // adapters, so this date factory takes precedence for the types it handles.
        moshiBuilder.add(new DateAdapterFactory(null));
        // The label is read from the field named by SectionItemResponse.FIELD_TYPE and compared
        // with enum constant names. For example, a label equal to SectionType.channels.name()
        // decodes as ChannelSectionItemResponse. withDefaultValue(null) makes an unknown label
        // decode to null instead of throwing.
        moshiBuilder.add(
                PolymorphicJsonAdapterFactory.of(SectionItemResponse.class, SectionItemResponse.FIELD_TYPE)
                        .withSubtype(SectionItemResponse.ChannelSectionItemResponse.class, SectionItemResponse.SectionType.channels.name())
                        .withSubtype(SectionItemResponse.LiveInfoSectionItemResponse.class, SectionItemResponse.SectionType.broadcasts.name())
                        .withSubtype(SectionItemResponse.EpisodeSectionItemResponse.class, SectionItemResponse.SectionType.episodes.name())
                        .withSubtype(SectionItemResponse.PreviewLiveSectionItemResponse.class, SectionItemResponse.SectionType.previews.name())
                        .withDefaultValue(null)
        );
        // Same scheme for pick details: the labels PickType.episode and PickType.live choose the
        // episode or live subclass, and unknown labels yield null.
        moshiBuilder.add(
                PolymorphicJsonAdapterFactory.of(PickDetailItemResponse.class, PickDetailItemResponse.FIELD_TYPE)
                        .withSubtype(PickDetailItemResponse.EpisodePickDetailItemResponse.class, PickDetailItemResponse.PickType.episode.name())
                        .withSubtype(PickDetailItemResponse.LivePickDetailItemResponse.class, PickDetailItemResponse.PickType.live.name())
                        .withDefaultValue(null)
        );
        // PickDetailUserItemResponse has its own nested subclasses, distinct from those of
        // PickDetailItemResponse, so it needs a separate factory even though the labels are the
        // same.
        moshiBuilder.add(
                PolymorphicJsonAdapterFactory.of(PickDetailUserItemResponse.class, PickDetailUserItemResponse.FIELD_TYPE)
                        .withSubtype(PickDetailUserItemResponse.EpisodePickDetailItemResponse.class, PickDetailUserItemResponse.PickType.episode.name())
                        .withSubtype(PickDetailUserItemResponse.LivePickDetailItemResponse.class, PickDetailUserItemResponse.PickType.live.name())
                        .withDefaultValue(null)
        );
        Moshi moshi = moshiBuilder.build();
        // addConverterFactory(MoshiConverterFactory.create(moshi))
        retrofitBuilder.addConverterFactory(MoshiConverterFactory.create(moshi));
        // Retrofit.build requires a base URL; it is always set above, so building can only fail on
        // an invalid URL value.
        return retrofitBuilder.build();
    }
}
