/*
 * Dagger factory for AuthProvider, which is built from an AuthResource and an ApiSessionMapper.
 * get() resolves both providers, the resource first, and builds a new AuthProvider on each call.
 * The mapper provider can be ApiSessionMapper_Factory, whose get also returns a new mapper each
 * time.
 */
package mobi.evraren.sayest.infrastructure.auth;

import dagger.internal.Factory;

import javax.inject.Provider;

import mobi.evraren.sayest.infrastructure.auth.remote.ApiSessionMapper;
import mobi.evraren.sayest.infrastructure.auth.remote.AuthResource;

public final class AuthProvider_Factory implements Factory<AuthProvider> {
  private final Provider<AuthResource> resProvider;

  private final Provider<ApiSessionMapper> sessionMapperProvider;

  public AuthProvider_Factory(
      Provider<AuthResource> resProvider,
      Provider<ApiSessionMapper> sessionMapperProvider) {
    this.resProvider = resProvider;
    this.sessionMapperProvider = sessionMapperProvider;
  }

  @Override
  public AuthProvider get() {
    // Argument order must match the AuthProvider constructor: resource, then mapper.
    return newInstance(resProvider.get(), sessionMapperProvider.get());
  }

  public static AuthProvider_Factory create(
      Provider<AuthResource> resProvider,
      Provider<ApiSessionMapper> sessionMapperProvider) {
    return new AuthProvider_Factory(resProvider, sessionMapperProvider);
  }

  public static AuthProvider newInstance(AuthResource res, ApiSessionMapper sessionMapper) {
    return new AuthProvider(res, sessionMapper);
  }
}
