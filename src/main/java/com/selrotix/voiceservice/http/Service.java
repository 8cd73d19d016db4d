/*
 * Declares the backend endpoints for Retrofit, which generates the implementation that HttpManager
 * calls. Each method POSTs to a path relative to the base URL. It returns a cold Observable of the
 * HttpResult envelope, whose data Gson parses into the named model. JSON methods take the whole
 * body as one RequestBody, while the two upload methods send a "data" JSON part plus a file part.
 */
package com.selrotix.voiceservice.http;

import com.selrotix.core.http.api.HttpResult;
import com.selrotix.voiceservice.information.model.BmBaseInfosMode;
import com.selrotix.voiceservice.information.model.ContactCountMode;
import com.selrotix.voiceservice.information.model.FIndDataTypeMode;
import com.selrotix.voiceservice.information.model.ImproveEmergencyContactsMode;
import com.selrotix.voiceservice.information.model.NewUserRegistrationMode;
import com.selrotix.voiceservice.information.model.UserModel1;
import com.selrotix.voiceservice.information.model.VersionNumberModel;
import com.selrotix.voiceservice.login.model.ResultMode;
import com.selrotix.voiceservice.login.model.UserModel;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import rx.Observable;

public interface Service {


    /**
     * These fixed Content-Type and Accept headers are sent with each call, and the same pair is
     * repeated on every JSON endpoint below.
     */
    @POST("userLogin")
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    Observable<HttpResult<UserModel>> userLogin(@Body RequestBody info);

    @POST("smsLogin")
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    Observable<HttpResult<UserModel>> smsLogin(@Body RequestBody info);

    /**
     * Returns the patient record as UserModel1 inside the envelope.
     */
    @POST("PatientInformationQuery")
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    Observable<HttpResult<UserModel1>> PatientInformationQuery(@Body RequestBody info);

    @POST("sendSMS")
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    Observable<HttpResult<ResultMode>> sendSMS(@Body RequestBody info);

    @POST("userCheck")
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    Observable<HttpResult<ResultMode>> userCheck(@Body RequestBody info);

    @POST("newUserRegistration")
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    Observable<HttpResult<NewUserRegistrationMode>> newUserRegistration(@Body RequestBody info);

    @POST("ImproveEmergencyContacts ")
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    Observable<HttpResult<ImproveEmergencyContactsMode>> ImproveEmergencyContacts(@Body RequestBody info);

    @POST("forgetPassword")
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    Observable<HttpResult<ResultMode>> forgetPassword(@Body RequestBody info);

    @POST("checkSMS")
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    Observable<HttpResult<ResultMode>> checkSMS(@Body RequestBody info);

    /**
     * Path strings go into the URL exactly as written, mixed case included, so they must match the
     * server's paths character for character.
     */
    @POST("FIndDataType")
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    Observable<HttpResult<FIndDataTypeMode>> FIndDataType(@Body RequestBody info);

    @POST("BmBaseInfos")
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    Observable<HttpResult<BmBaseInfosMode>> BmBaseInfos(@Body RequestBody info);

    @POST("UpdateUserPhone")
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    Observable<HttpResult<ResultMode>> UpdateUserPhone(@Body RequestBody info);

    /**
     * Still takes a body, although HttpManager sends an empty JSON object.
     */
    @POST("VersionNumber")
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    Observable<HttpResult<VersionNumberModel>> VersionNumber(@Body RequestBody info);

    /**
     * ContactCount, DeleteContact and UpdateContact all use ContactCountMode as their response
     * model.
     */
    @POST("ContactCount")
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    Observable<HttpResult<ContactCountMode>> ContactCount(@Body RequestBody info);


    @POST("DeleteContact")
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    Observable<HttpResult<ContactCountMode>> DeleteContact(@Body RequestBody info);


    @POST("UpdateContact")
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    Observable<HttpResult<ContactCountMode>> UpdateContact(@Body RequestBody info);


    //multipart/form-data用来描述表单数据，通常用在上传文件的请求里

    //Part注解表示请求Body中的一部分（one part），也即multipart请求表单的一项
    @Multipart
    @POST("ImprovePatientInformation")
    Observable<HttpResult<FIndDataTypeMode>> ImprovePatientInformation(@Part("data") RequestBody info,
                                                                       @Part MultipartBody.Part file);

    @Multipart
    @POST("ReceiveAudio")
    Observable<HttpResult<FIndDataTypeMode>> ReceiveAudio(@Part("data") RequestBody info,
                                                          @Part MultipartBody.Part file);
}
