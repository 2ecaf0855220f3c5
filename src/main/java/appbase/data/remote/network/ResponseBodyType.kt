/*
 * A TypeToken subclass keeps the BaseResponse<String> type argument available to Gson at runtime.
 */
package appbase.data.remote.network

import app.data.css.bean.BaseResponse
import com.google.gson.reflect.TypeToken

class ResponseBodyType : TypeToken<BaseResponse<String>>()
