/*
 * Wraps a Retrofit client for the backend's POST endpoints behind a lazily created singleton. Each
 * public request method follows the same path. It packs its arguments into a JSON object and turns
 * that into a body with initRequestBody, adding a file part for uploads. It calls the matching
 * Service method and maps the HttpResult envelope through HttpResultFunc, so a "success" state
 * gives only the data payload and any other state becomes an error. initObservable then sets the
 * threads. Callers get an untyped Observable that must be subscribed to before any request is
 * sent. One OkHttpClient, with its logging and 10 MiB disk cache, serves every call.
 */
package com.selrotix.voiceservice.http;

import android.support.annotation.NonNull;

import com.selrotix.core.http.api.HttpResult;
import com.selrotix.core.http.cookie.CacheInterceptor;
import com.selrotix.core.http.exception.ApiException;
import com.selrotix.core.utils.NetUtil;
import com.selrotix.voiceservice.MyApplication;
import com.selrotix.voiceservice.information.model.BmBaseInfosMode;
import com.selrotix.voiceservice.information.model.ContactCountMode;
import com.selrotix.voiceservice.information.model.FIndDataTypeMode;
import com.selrotix.voiceservice.information.model.ImproveEmergencyContactsMode;
import com.selrotix.voiceservice.information.model.NewUserRegistrationMode;
import com.selrotix.voiceservice.information.model.UserModel1;
import com.selrotix.voiceservice.information.model.VersionNumberModel;
import com.selrotix.voiceservice.login.model.ResultMode;
import com.selrotix.voiceservice.login.model.UserModel;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class HttpManager {
    // The system property "voiceservice.baseUrl" points the app at another backend.
    public static final String BASE_URL = System.getProperty("voiceservice.baseUrl", "http://service.example/app/");
    /**
     * Declared volatile so the double-checked locking in getInstance publishes a fully built
     * instance to other threads.
     */
    private static volatile HttpManager INSTANCE;
    // 超时时间 单位秒
    public static int CONNECTION_TIME = 6;
    // 设置缓存有效期为48小时
    private static final long CACHE_STALE_SEC = 60 * 60 * 48;
    // 控制缓存的Cache-Control头
    private static final String CACHE_CONTROL_CACHE = "only-if-cached, max-stale=" + CACHE_STALE_SEC;
    // 控制缓存Cache-Control省头
    private static final String CACHE_CONTROL_AGE = "max-age=0";

    /**
     * Read only in the constructor, which runs once, so changing it has an effect only before the
     * first getInstance call.
     */
    private static final Boolean SHOW_LOG = true;
    /**
     * Retrofit-generated implementation of Service, built once in the constructor and shared by
     * every request method below.
     */
    private Service httpService;

    /**
     * Builds the instance on first use with BASE_URL. The second null check inside the lock stops
     * two threads that both saw null from each building a client. Construction reads
     * MyApplication.app's cache directory, so the first call must come after that field is set.
     */
    public static HttpManager getInstance() {
        if (INSTANCE == null) {
            synchronized (HttpManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new HttpManager(BASE_URL);
                }
            }
        }
        return INSTANCE;
    }

    /**
     * The subscription, and with it the HTTP call, runs on the io scheduler, as does
     * unsubscription. onNext, onError and onCompleted are delivered on the Android main thread, so
     * subscribers may update views directly. Input and result are raw Observables, so callers cast
     * the emitted item to the model named in the calling method's HttpResultFunc.
     */
    public Observable initObservable(Observable observable) {
        return observable.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * Wraps an already serialized string as a UTF-8 application/json body. The string is not
     * checked, so callers must pass valid JSON.
     */
    public RequestBody initRequestBody(String json) {
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        return RequestBody.create(JSON, json);
    }

    /**
     * Builds a form part named "picture" that uses the file's own name as its filename. A null
     * file gives a null part, and Retrofit leaves a null part out of the multipart request.
     */
    public MultipartBody.Part getRequestBody(File file) {
        if (file == null) {
            return null;
        }
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        return MultipartBody.Part.createFormData("picture", file.getName(), requestFile);
    }

    /**
     * Interceptors, timeout and cache must all be set on the builder before build(), because the
     * built client is fixed. Only the connect timeout uses CONNECTION_TIME (6 s); the read and
     * write timeouts keep OkHttp's defaults.
     */
    private HttpManager(String baseUrl) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        //添加拦截器
        if (SHOW_LOG) {
            // 请求日志拦截器
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            // BASIC logs only the request and response lines, without headers or bodies.
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);//这里可以选择拦截级别
            //设置 Debug Log 模式
            builder.addInterceptor(loggingInterceptor);
        }
        builder.connectTimeout(CONNECTION_TIME, TimeUnit.SECONDS);
        //设置缓存

        builder.addNetworkInterceptor(new CacheInterceptor());
        // The cache is capped at 10 * 1024 * 1024 = 10,485,760 bytes. CacheInterceptor was added
        // as a network interceptor, so it runs on responses fetched from the network and not on
        // responses served from this cache.
        builder.cache(new Cache(MyApplication.app.getCacheDir(), 10 * 1024 * 1024));
        OkHttpClient okHttpClient = builder.build();

        // Gson parses response JSON into HttpResult<T>, and the RxJava adapter makes each Service
        // method return an Observable. Retrofit rejects a base URL that does not end in "/", and
        // the relative endpoint paths resolve under it.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        httpService = retrofit.create(Service.class);


    }


    //用来统一处理http的结果
    private class HttpResultFunc<T> implements Func1<HttpResult<T>, T> {
        /**
         * Only the exact state string "success" returns getData(), which may be null if the server
         * sends no data. Any other state, including a missing one, throws ApiException with the
         * server's message. The surrounding map turns that into onError for the subscriber.
         */
        @Override
        public T call(HttpResult<T> httpResult) {
            if ("success".equals(httpResult.getState())){
                return httpResult.getData();
            }else {
                throw new ApiException(httpResult.getMsg());
            }
        }
    }

    /**
     * 获取Cache-Control
     */
    @NonNull
    private String getCacheControl() {
        // With a network available this returns "max-age=0", which makes the cache revalidate.
        // Offline it returns "only-if-cached, max-stale=172800" (60 * 60 * 48 seconds), so a
        // cached answer up to 48 hours stale may be used and the network is never tried.
        return NetUtil.isNetworkAvailable() ? CACHE_CONTROL_AGE : CACHE_CONTROL_CACHE;
    }

    /**
     * 用户登录
     */
    public Observable userLogin(String phone, String passWord) {
        // Sends a fixed "type" of "1". With literal keys and String values, put throws no
        // JSONException, so the catch is not expected to run. Android's org.json drops a key whose
        // value is null, so a null argument leaves that field out of the body.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("passWord", passWord);
            jsonObject.put("phone", phone);
            jsonObject.put("type", "1");
        } catch (
                JSONException e) {
            e.printStackTrace();
        }
        // The subscriber receives the UserModel unwrapped from the envelope.
        Observable user = httpService.userLogin(initRequestBody(jsonObject.toString())).map(new HttpResultFunc<UserModel>());
        return initObservable(user);
    }

    /**
     * 短信验证码登录 smsLogin
     */
    public Observable smsLogin(String phone, String mobileCode) {
        // Same flow as userLogin, except that the SMS code goes under "mobileCode" in place of a
        // password.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mobileCode", mobileCode);
            jsonObject.put("phone", phone);
            jsonObject.put("type", "1");
        } catch (
                JSONException e) {
            e.printStackTrace();
        }
        Observable observable = httpService.smsLogin(initRequestBody(jsonObject.toString())).map(new HttpResultFunc<UserModel>());
        return initObservable(observable);
    }

    /**
     * 患者信息查询
     */
    public Observable PatientInformationQuery(String userid) {
        // The response data is parsed as UserModel1, not as the UserModel used by the login calls.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userid", userid);

        } catch (
                JSONException e) {
            e.printStackTrace();
        }
        Observable observable = httpService.PatientInformationQuery(initRequestBody(jsonObject.toString())).map(new HttpResultFunc<UserModel1>());
        return initObservable(observable);
    }

    /**
     * 发送验证码 sendSMS
     */
    public Observable sendSMS(String phone, String type) {
        // The caller supplies "type" here, not the fixed "1" used by the login and registration
        // calls.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("phone", phone);
            jsonObject.put("type", type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Observable observable = httpService.sendSMS(initRequestBody(jsonObject.toString())).map(new HttpResultFunc<ResultMode>());
        return initObservable(observable);
    }

    /**
     * 用戶注册时查看自己注册的账号是否已经注册过
     */
    public Observable userCheck(String phone) {
        // A non-"success" state reaches the subscriber as an ApiException, not as a value.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("phone", phone);
            jsonObject.put("type", "1");
        } catch (Exception e) {
            e.printStackTrace();
        }
        Observable observable = httpService.userCheck(initRequestBody(jsonObject.toString())).map(new HttpResultFunc<ResultMode>());
        return initObservable(observable);
    }

    /**
     * 新用戶注册
     */
    public Observable newUserRegistration(String phone, String passWord, String mobileCode) {
        // Keys must match the server's names exactly. The password goes under "passWord" here and
        // under "newPassword" in forgetPassword.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("phone", phone);
            jsonObject.put("passWord", passWord);
            jsonObject.put("mobileCode", mobileCode);
            jsonObject.put("type", "1");

        } catch (Exception e) {
            e.printStackTrace();
        }
        Observable observable = httpService.newUserRegistration(initRequestBody(jsonObject.toString())).map(new HttpResultFunc<NewUserRegistrationMode>());
        return initObservable(observable);
    }

    /**
     * 緊急聯係人注册
     */
    public Observable ImproveEmergencyContacts(String userid, String phone, String type, String mobileCode) {
        // All four values come from the caller, "type" included.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userid", userid);
            jsonObject.put("type", type);
            jsonObject.put("phone", phone);
            jsonObject.put("mobileCode", mobileCode);

        } catch (Exception e) {
            e.printStackTrace();
        }
        Observable observable = httpService.ImproveEmergencyContacts(initRequestBody(jsonObject.toString())).map(new HttpResultFunc<ImproveEmergencyContactsMode>());
        return initObservable(observable);
    }


    /**
     * 忘记密码
     */
    public Observable forgetPassword(String phone, String newPassword, String mobileCode) {
        // Sends the new password under "newPassword", along with the SMS code and a fixed "type"
        // of "1".
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("phone", phone);
            jsonObject.put("newPassword", newPassword);
            jsonObject.put("mobileCode", mobileCode);
            jsonObject.put("type", "1");

        } catch (Exception e) {
            e.printStackTrace();
        }
        Observable observable = httpService.forgetPassword(initRequestBody(jsonObject.toString())).map(new HttpResultFunc<ResultMode>());
        return initObservable(observable);
    }

    /**
     * 验证验证码
     */
    public Observable checkSMS(String phone, String type, String code) {
        // Sends the code under "code", not under the "mobileCode" key that login and registration
        // use.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("phone", phone);
            jsonObject.put("type", type);
            jsonObject.put("code", code);

        } catch (Exception e) {
            e.printStackTrace();
        }
        Observable observable = httpService.checkSMS(initRequestBody(jsonObject.toString())).map(new HttpResultFunc<ResultMode>());
        return initObservable(observable);
    }

    /**
     * 首页查询
     */
    public Observable FIndDataType(String type) {
        // The body carries only the caller's "type".
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", type);

        } catch (Exception e) {
            e.printStackTrace();
        }
        Observable observable = httpService.FIndDataType(initRequestBody(jsonObject.toString())).map(new HttpResultFunc<FIndDataTypeMode>());
        return initObservable(observable);
    }

    /**
     * 个人信息查询
     */
    public Observable BmBaseInfos(String value) {
        // The lookup key is sent under the generic name "value".
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("value", value);

        } catch (Exception e) {
            e.printStackTrace();
        }
        Observable observable = httpService.BmBaseInfos(initRequestBody(jsonObject.toString())).map(new HttpResultFunc<BmBaseInfosMode>());
        return initObservable(observable);
    }

    /**
     * 修改用户手机号或密码
     */
    public Observable UpdateUserPhone(String phone, String id, String code, String type) {
        // Identifies the account by "id", not "userid". "type" comes from the caller.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("phone", phone);
            jsonObject.put("id", id);
            jsonObject.put("code", code);
            jsonObject.put("type", type);

        } catch (Exception e) {
            e.printStackTrace();
        }
        Observable observable = httpService.UpdateUserPhone(initRequestBody(jsonObject.toString())).map(new HttpResultFunc<ResultMode>());
        return initObservable(observable);
    }

    /**
     * 版本升级
     */
    public Observable VersionNumber() {
        // Nothing is put into the object, so the body sent is the two characters "{}".
        JSONObject jsonObject = new JSONObject();
        Observable observable = httpService.VersionNumber(initRequestBody(jsonObject.toString())).map(new HttpResultFunc<VersionNumberModel>());
        return initObservable(observable);
    }

    /**
     * 统计联系人数量
     */
    public Observable ContactCount(String userid) {
        // The body carries only "userid", and the reply is parsed as ContactCountMode.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userid", userid);

        } catch (Exception e) {
            e.printStackTrace();
        }
        Observable observable = httpService.ContactCount(initRequestBody(jsonObject.toString())).map(new HttpResultFunc<ContactCountMode>());
        return initObservable(observable);
    }

    /**
     * 删除联系人
     */
    public Observable DeleteContact(String id) {
        // Parses the reply as ContactCountMode, the same model as ContactCount.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);

        } catch (Exception e) {
            e.printStackTrace();
        }
        Observable observable = httpService.DeleteContact(initRequestBody(jsonObject.toString())).map(new HttpResultFunc<ContactCountMode>());
        return initObservable(observable);
    }

    /**
     * 修改联系人
     */
    public Observable UpdateContact(String id, String type) {
        // Sends the contact's "id" together with the caller's "type".
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
            jsonObject.put("type", type);

        } catch (Exception e) {
            e.printStackTrace();
        }
        Observable observable = httpService.UpdateContact(initRequestBody(jsonObject.toString())).map(new HttpResultFunc<ContactCountMode>());
        return initObservable(observable);
    }

    /**
     * 完善患者信息
     */
    public Observable ImprovePatientInformation(File picture, String userid, String name,
                                                String sex, String age, String type,
                                                String geniusmorbi, String onsetage,
                                                String attacktimes, String hospitalizedtimes,
                                                String hospital, String clinical, String medication, String address) {
        // With a null picture the part is null, and the request carries only the "data" JSON part,
        // the same as ImprovePatientInformation1.
        MultipartBody.Part part = getRequestBody(picture);
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("userid", userid);
            jsonObject.put("name", name);
            jsonObject.put("sex", sex);
            jsonObject.put("type", type);

            jsonObject.put("age", age);
            jsonObject.put("type", type);
            jsonObject.put("geniusmorbi", geniusmorbi);
            jsonObject.put("onsetage", onsetage);
            jsonObject.put("attacktimes", attacktimes);
            jsonObject.put("hospitalizedtimes", hospitalizedtimes);
            jsonObject.put("hospital", hospital);
            jsonObject.put("clinical", clinical);
            jsonObject.put("medication", medication);
            jsonObject.put("address", address);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // The JSON goes as the multipart part named "data" with its application/json type, next to
        // the file part.
        Observable observable = httpService.ImprovePatientInformation(initRequestBody(jsonObject.toString()), part).map(new HttpResultFunc<FIndDataTypeMode>());
        return initObservable(observable);
    }

    /**
     * 完善患者信息（不上传图片）
     */
    public Observable ImprovePatientInformation1(String userid, String name,
                                                 String sex, String age, String type,
                                                 String geniusmorbi, String onsetage,
                                                 String attacktimes, String hospitalizedtimes,
                                                 String hospital, String clinical, String medication, String address) {

        // Builds the same JSON fields as ImprovePatientInformation but passes a null file part, so
        // Retrofit sends only "data".
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("userid", userid);
            jsonObject.put("name", name);
            jsonObject.put("sex", sex);
            jsonObject.put("type", type);

            jsonObject.put("age", age);
            jsonObject.put("type", type);
            jsonObject.put("geniusmorbi", geniusmorbi);
            jsonObject.put("onsetage", onsetage);
            jsonObject.put("attacktimes", attacktimes);
            jsonObject.put("hospitalizedtimes", hospitalizedtimes);
            jsonObject.put("hospital", hospital);
            jsonObject.put("clinical", clinical);
            jsonObject.put("medication", medication);
            jsonObject.put("address", address);

        } catch (Exception e) {
            e.printStackTrace();
        }
        Observable observable = httpService.ImprovePatientInformation(initRequestBody(jsonObject.toString()), null).map(new HttpResultFunc<FIndDataTypeMode>());
        return initObservable(observable);
    }

    /**
     * 上传录音文件
     */
    public Observable ReceiveAudio(File cache, String userid, String type) {
        // The audio file also goes through getRequestBody, so it is sent under the field name
        // "picture". A null file sends only the "data" part.
        MultipartBody.Part part = getRequestBody(cache);
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("userid", userid);


            jsonObject.put("type", type);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // The reply is parsed as FIndDataTypeMode, as for the patient-information upload.
        Observable observable = httpService.ReceiveAudio(initRequestBody(jsonObject.toString()), part).map(new HttpResultFunc<FIndDataTypeMode>());
        return initObservable(observable);
    }


}
