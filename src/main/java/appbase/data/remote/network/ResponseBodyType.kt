package appbase.data.remote.network

import appshared.common.css.model.ApiResponse
import com.google.gson.reflect.TypeToken

class ResponseBodyType : TypeToken<ApiResponse<String>>()
