package appbase.data.remote.network

// The Retrofit service of ApiConfig. Its calls are made only by IntegrityVerifier, which stays out of
// the build (Play Integrity is not served), so it declares none here.
interface UserApi
