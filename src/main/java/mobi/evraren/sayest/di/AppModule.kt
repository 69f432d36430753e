/*
 * Provides the app-wide networking client, Retrofit, context, environment, Room database and
 * speech service. The base URL and OkHttpClient feed provideRetrofit, and that Retrofit instance
 * creates VoiceRecognitionService. The Application passed to the constructor supplies both the
 * context and the database. The view-model and build-variant modules come in through includes.
 */
package mobi.evraren.sayest.di

import android.app.Application
import android.content.Context
import androidx.room.Room
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dagger.Module
import dagger.Provides
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import mobi.evraren.sayest.common.util.isDebugBuild
import mobi.evraren.sayest.infrastructure.common.platform.AppEnvironment
import mobi.evraren.sayest.networking.VoiceRecognitionService
import mobi.evraren.sayest.storage.AppDatabase
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

@Module(
    includes = [
        ViewModelModule::class,
        BuildVariantModule::class
    ]
)
class AppModule(private val application: Application) {

    /**
     * Read from a JVM system property when the module is created, with the literal used if it is
     * unset. Retrofit rejects base URLs that lack a trailing slash.
     */
    private var BASE_URL = System.getProperty("sayest.speech.url", "http://bark.phon.ioc.ee/")
    /**
     * The reflection adapter factory lets Moshi map Kotlin classes without generated adapters.
     */
    private var moshi: Moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()

    @Provides
    fun provideBaseUrl(): String {
        return BASE_URL
    }

    @Provides
    @Singleton
    fun provideOkHttpClient(): OkHttpClient {
        val okHttpClient = OkHttpClient.Builder()
            .readTimeout(30, TimeUnit.SECONDS) // socket timeout
            .writeTimeout(30, TimeUnit.SECONDS) // socket timeout

        // Every request leaves with its Content-Type replaced by audio/x-raw-int, whatever its
        // body declared.
        okHttpClient.addInterceptor { chain ->
            chain.proceed(
                chain.request().newBuilder()
                    .removeHeader("Content-Type")
                    .header("Content-Type", "audio/x-raw-int")
                    .build()
            )
        }

        // Added after the header rewrite, so the logged request headers show the replaced
        // Content-Type.
        okHttpClient.addInterceptor(
            HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.HEADERS)
        )
        return okHttpClient.build()
    }

    @Provides
    @Singleton
    fun provideRetrofit(okHttpClient: OkHttpClient, url: String): Retrofit {
        return Retrofit.Builder().addConverterFactory(MoshiConverterFactory.create(moshi))
            .baseUrl(url).client(okHttpClient).build()
    }

    @Provides
    @Singleton
    fun provideContext(): Context {
        return application.applicationContext
    }

    @Provides
    @Singleton
    fun provideAppEnvironment(): AppEnvironment =
        AppEnvironment("https://reqres.in/api/", isDebugBuild())

    @Provides
    @Singleton
    fun provideAppDatabase(): AppDatabase {
        val dbName = "score-db"
        return Room.databaseBuilder(
            application.applicationContext,
            AppDatabase::class.java, dbName
        )
            .fallbackToDestructiveMigration()
            .build()
    }

    @Provides
    @Singleton
    fun provideVoiceRecognitionService(retrofit: Retrofit): VoiceRecognitionService {
        return retrofit.create(VoiceRecognitionService::class.java)
    }
}
