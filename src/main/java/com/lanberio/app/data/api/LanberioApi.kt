/*
 * Declares every backend endpoint for Retrofit, which generates the implementation; each suspend
 * method sends one HTTP request and returns the raw Response without throwing on non-2xx codes.
 * Repositories wrap these calls in apiCall or apiCallNoBody, which turn the Response into a Result
 * and read the error body on failure. AuthInterceptor adds the bearer token, so no method takes a
 * token parameter. Most create and update calls take untyped maps, so nothing here checks field
 * names or value types.
 */
package com.lanberio.app.data.api

import com.lanberio.app.data.model.AppVersionResponse
import com.lanberio.app.data.model.Callout
import com.lanberio.app.data.model.CalloutNote
import com.lanberio.app.data.model.CalloutsResponse
import com.lanberio.app.data.model.ChatChannel
import com.lanberio.app.data.model.ChatMessage
import com.lanberio.app.data.model.ChatMessagesResponse
import com.lanberio.app.data.model.CreateCustomerRequest
import com.lanberio.app.data.model.Customer
import com.lanberio.app.data.model.CustomersResponse
import com.lanberio.app.data.model.DashboardResponse
import com.lanberio.app.data.model.GoogleAuthRequest
import com.lanberio.app.data.model.GoogleClientIdResponse
import com.lanberio.app.data.model.InventoryItem
import com.lanberio.app.data.model.InventoryResponse
import com.lanberio.app.data.model.Invoice
import com.lanberio.app.data.model.InvoicesResponse
import com.lanberio.app.data.model.JobsResponse
import com.lanberio.app.data.model.Lead
import com.lanberio.app.data.model.LeadsResponse
import com.lanberio.app.data.model.LoginRequest
import com.lanberio.app.data.model.LoginResponse
import com.lanberio.app.data.model.NotificationsResponse
import com.lanberio.app.data.model.PaymentHistoryResponse
import com.lanberio.app.data.model.PttChannel
import com.lanberio.app.data.model.Quote
import com.lanberio.app.data.model.QuotesResponse
import com.lanberio.app.data.model.RolesResponse
import com.lanberio.app.data.model.SessionInfoResponse
import com.lanberio.app.data.model.Supplier
import com.lanberio.app.data.model.SuppliersResponse
import com.lanberio.app.data.model.TwoFactorSetupResponse
import com.lanberio.app.data.model.UploadResponse
import com.lanberio.app.data.model.VoipConfig
import com.lanberio.app.data.model.WorkshopJob
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/** The backend's REST API. Paths are relative to [ApiConfig.baseUrl]; errors come as {"error": "..."}. */
interface LanberioApi {

    // Auth and session
    @POST("api/auth/login")
    suspend fun login(@Body request: LoginRequest): Response<LoginResponse>

    /**
     * Returns the same LoginResponse type as login.
     */
    @POST("api/auth/google")
    suspend fun googleAuth(@Body request: GoogleAuthRequest): Response<LoginResponse>

    /**
     * A plain GET with no parameters; AuthInterceptor still adds a token if one is stored.
     */
    @GET("api/auth/google/client-id")
    suspend fun getGoogleClientId(): Response<GoogleClientIdResponse>

    /**
     * No parameters; the reply is parsed as SessionInfoResponse.
     */
    @GET("api/auth/session")
    suspend fun getSessionInfo(): Response<SessionInfoResponse>

    /**
     * Sends no body and returns Response<Unit>, so only the status code tells the outcome.
     */
    @POST("api/auth/sessions/revoke-all")
    suspend fun revokeAllSessions(): Response<Unit>

    @POST("api/auth/change-password")
    suspend fun changePassword(@Body body: Map<String, @JvmSuppressWildcards Any?>): Response<Unit>

    /**
     * A POST without a body; the reply is parsed as TwoFactorSetupResponse.
     */
    @POST("api/auth/2fa/setup")
    suspend fun setup2FA(): Response<TwoFactorSetupResponse>

    /**
     * The map's keys are chosen by the caller and sent as they are.
     */
    @POST("api/auth/2fa/verify")
    suspend fun verify2FA(@Body body: Map<String, @JvmSuppressWildcards Any?>): Response<Unit>

    /**
     * Same untyped body form as verify2FA, with only the status code returned.
     */
    @POST("api/auth/2fa/disable")
    suspend fun disable2FA(@Body body: Map<String, @JvmSuppressWildcards Any?>): Response<Unit>

    @POST("api/auth/delete-account")
    suspend fun deleteAccount(@Body body: Map<String, @JvmSuppressWildcards Any?>): Response<Unit>

    // Settings
    @GET("api/roles")
    suspend fun getRoles(): Response<RolesResponse>

    /**
     * PUT to the collection path, not to a role id, so the map body alone names what changes.
     */
    @PUT("api/roles")
    suspend fun updateRole(@Body body: Map<String, @JvmSuppressWildcards Any?>): Response<Unit>

    /**
     * Unpaged: unlike the list endpoints it takes no page or limit.
     */
    @GET("api/billing/payments")
    suspend fun getPaymentHistory(): Response<PaymentHistoryResponse>

    /**
     * Both values are required and appended as URL-encoded query parameters.
     */
    @GET("api/app/version")
    suspend fun checkAppVersion(
        @Query("platform") platform: String,
        @Query("currentVersion") currentVersion: String
    ): Response<AppVersionResponse>

    /**
     * Untyped map body; Response<Unit> means only the status matters to the caller.
     */
    @POST("api/devices/register")
    suspend fun registerDevice(@Body body: Map<String, @JvmSuppressWildcards Any?>): Response<Unit>

    /**
     * Mirrors registerDevice with the same body type.
     */
    @POST("api/devices/unregister")
    suspend fun unregisterDevice(@Body body: Map<String, @JvmSuppressWildcards Any?>): Response<Unit>

    // Dashboard
    @GET("api/dashboard")
    suspend fun getDashboard(): Response<DashboardResponse>

    // Leads
    @GET("api/leads")
    suspend fun getLeads(
        @Query("page") page: Int,
        @Query("limit") limit: Int,
        @Query("status") status: String?,
        @Query("search") search: String?
    ): Response<LeadsResponse>

    /**
     * id replaces {id} in the path and is URL-encoded by Retrofit.
     */
    @GET("api/leads/{id}")
    suspend fun getLead(@Path("id") id: String): Response<Lead>

    /**
     * Returns the Lead parsed from the reply body rather than Unit.
     */
    @POST("api/leads")
    suspend fun createLead(@Body body: Map<String, @JvmSuppressWildcards Any?>): Response<Lead>

    /**
     * The path id alone picks the record; an id key inside the map does not change the URL.
     */
    @PUT("api/leads/{id}")
    suspend fun updateLead(@Path("id") id: String, @Body body: Map<String, @JvmSuppressWildcards Any?>): Response<Lead>

    /**
     * Returns Response<Unit>, so success is read from the status code only.
     */
    @DELETE("api/leads/{id}")
    suspend fun deleteLead(@Path("id") id: String): Response<Unit>

    // Customers
    @GET("api/customers")
    suspend fun getCustomers(
        @Query("page") page: Int,
        @Query("limit") limit: Int,
        @Query("search") search: String?
    ): Response<CustomersResponse>

    /**
     * A single customer by path id, with no query parameters.
     */
    @GET("api/customers/{id}")
    suspend fun getCustomer(@Path("id") id: String): Response<Customer>

    /**
     * The only create call with a typed body: CreateCustomerRequest is serialized field by field
     * instead of as a free-form map.
     */
    @POST("api/customers")
    suspend fun createCustomer(@Body request: CreateCustomerRequest): Response<Customer>

    /**
     * Update still takes a map, so its keys need not match CreateCustomerRequest.
     */
    @PUT("api/customers/{id}")
    suspend fun updateCustomer(@Path("id") id: String, @Body body: Map<String, @JvmSuppressWildcards Any?>): Response<Customer>

    /**
     * Returns Response<Unit>; CustomerRepository pairs it with apiCallNoBody.
     */
    @DELETE("api/customers/{id}")
    suspend fun deleteCustomer(@Path("id") id: String): Response<Unit>

    // Callouts
    @GET("api/callouts")
    suspend fun getCallouts(
        @Query("page") page: Int,
        @Query("limit") limit: Int,
        @Query("status") status: String?,
        @Query("search") search: String?,
        @Query("startDate") startDate: String?
    ): Response<CalloutsResponse>

    /**
     * A single callout; its notes come from the separate getCalloutNotes call.
     */
    @GET("api/callouts/{id}")
    suspend fun getCallout(@Path("id") id: String): Response<Callout>

    /**
     * Map body; the reply is parsed as the created Callout.
     */
    @POST("api/callouts")
    suspend fun createCallout(@Body body: Map<String, @JvmSuppressWildcards Any?>): Response<Callout>

    /**
     * Same map body form as create, addressed by id in the path.
     */
    @PUT("api/callouts/{id}")
    suspend fun updateCallout(@Path("id") id: String, @Body body: Map<String, @JvmSuppressWildcards Any?>): Response<Callout>

    /**
     * Returns Response<Unit>; CalloutRepository pairs it with apiCallNoBody.
     */
    @DELETE("api/callouts/{id}")
    suspend fun deleteCallout(@Path("id") id: String): Response<Unit>

    /**
     * Expects a bare JSON array, not a wrapper object with pagination.
     */
    @GET("api/callouts/{calloutId}/notes")
    suspend fun getCalloutNotes(@Path("calloutId") calloutId: String): Response<List<CalloutNote>>

    /**
     * calloutId fills the path, the map carries the note, and the reply is parsed as one
     * CalloutNote.
     */
    @POST("api/callouts/{calloutId}/notes")
    suspend fun createCalloutNote(
        @Path("calloutId") calloutId: String,
        @Body body: Map<String, @JvmSuppressWildcards Any?>
    ): Response<CalloutNote>

    /**
     * file must already be a complete MultipartBody.Part, since Retrofit uses its own part
     * headers; type is added as a form part named type.
     */
    @Multipart
    @POST("api/uploads")
    suspend fun uploadCalloutFile(@Part file: MultipartBody.Part, @Part("type") type: RequestBody): Response<UploadResponse>

    // Chat
    @GET("api/chat/channels")
    suspend fun getChatChannels(): Response<List<ChatChannel>>

    /**
     * A null cursor leaves the cursor parameter out of the URL; paging is by cursor, not by page
     * and limit.
     */
    @GET("api/chat/channels/{channelId}/messages")
    suspend fun getChatMessages(
        @Path("channelId") channelId: String,
        @Query("cursor") cursor: String?
    ): Response<ChatMessagesResponse>

    /**
     * Returns the sent ChatMessage parsed from the reply.
     */
    @POST("api/chat/channels/{channelId}/messages")
    suspend fun sendChatMessage(
        @Path("channelId") channelId: String,
        @Body body: Map<String, @JvmSuppressWildcards Any?>
    ): Response<ChatMessage>

    // Inventory
    @GET("api/inventory")
    suspend fun getInventory(
        @Query("page") page: Int,
        @Query("limit") limit: Int,
        @Query("search") search: String?
    ): Response<InventoryResponse>

    /**
     * A single inventory item by path id.
     */
    @GET("api/inventory/{id}")
    suspend fun getInventoryItem(@Path("id") id: String): Response<InventoryItem>

    /**
     * Map body; the reply is parsed as InventoryItem.
     */
    @POST("api/inventory")
    suspend fun createInventoryItem(@Body body: Map<String, @JvmSuppressWildcards Any?>): Response<InventoryItem>

    /**
     * The map is sent as the PUT body for the item named in the path.
     */
    @PUT("api/inventory/{id}")
    suspend fun updateInventoryItem(@Path("id") id: String, @Body body: Map<String, @JvmSuppressWildcards Any?>): Response<InventoryItem>

    /**
     * Returns Response<Unit>, so only the status code counts.
     */
    @DELETE("api/inventory/{id}")
    suspend fun deleteInventoryItem(@Path("id") id: String): Response<Unit>

    // Invoices
    @GET("api/invoices")
    suspend fun getInvoices(
        @Query("page") page: Int,
        @Query("limit") limit: Int,
        @Query("status") status: String?,
        @Query("search") search: String?
    ): Response<InvoicesResponse>

    /**
     * A single invoice by path id.
     */
    @GET("api/invoices/{id}")
    suspend fun getInvoice(@Path("id") id: String): Response<Invoice>

    /**
     * Map body; the reply is parsed as the created Invoice.
     */
    @POST("api/invoices")
    suspend fun createInvoice(@Body body: Map<String, @JvmSuppressWildcards Any?>): Response<Invoice>

    /**
     * Same untyped body form as createInvoice, addressed by path id.
     */
    @PUT("api/invoices/{id}")
    suspend fun updateInvoice(@Path("id") id: String, @Body body: Map<String, @JvmSuppressWildcards Any?>): Response<Invoice>

    /**
     * Returns Response<Unit>; InvoiceRepository pairs it with apiCallNoBody.
     */
    @DELETE("api/invoices/{id}")
    suspend fun deleteInvoice(@Path("id") id: String): Response<Unit>

    /**
     * Nested under the invoice path; the reply is parsed as a whole Invoice rather than a payment
     * record.
     */
    @POST("api/invoices/{id}/payments")
    suspend fun recordInvoicePayment(@Path("id") id: String, @Body body: Map<String, @JvmSuppressWildcards Any?>): Response<Invoice>

    // Workshop jobs
    @GET("api/jobs")
    suspend fun getJobs(
        @Query("page") page: Int,
        @Query("limit") limit: Int,
        @Query("status") status: String?,
        @Query("search") search: String?
    ): Response<JobsResponse>

    /**
     * A single workshop job by path id.
     */
    @GET("api/jobs/{id}")
    suspend fun getJob(@Path("id") id: String): Response<WorkshopJob>

    /**
     * Map body; the reply is parsed as WorkshopJob.
     */
    @POST("api/jobs")
    suspend fun createJob(@Body body: Map<String, @JvmSuppressWildcards Any?>): Response<WorkshopJob>

    /**
     * Same untyped body form as createJob, addressed by path id.
     */
    @PUT("api/jobs/{id}")
    suspend fun updateJob(@Path("id") id: String, @Body body: Map<String, @JvmSuppressWildcards Any?>): Response<WorkshopJob>

    /**
     * Returns Response<Unit>, so only the status code counts.
     */
    @DELETE("api/jobs/{id}")
    suspend fun deleteJob(@Path("id") id: String): Response<Unit>

    // Quotes
    @GET("api/quotes")
    suspend fun getQuotes(
        @Query("page") page: Int,
        @Query("limit") limit: Int,
        @Query("status") status: String?,
        @Query("search") search: String?
    ): Response<QuotesResponse>

    /**
     * A single quote by path id.
     */
    @GET("api/quotes/{id}")
    suspend fun getQuote(@Path("id") id: String): Response<Quote>

    /**
     * Map body; the reply is parsed as the created Quote.
     */
    @POST("api/quotes")
    suspend fun createQuote(@Body body: Map<String, @JvmSuppressWildcards Any?>): Response<Quote>

    /**
     * Same untyped body form as createQuote, addressed by path id.
     */
    @PUT("api/quotes/{id}")
    suspend fun updateQuote(@Path("id") id: String, @Body body: Map<String, @JvmSuppressWildcards Any?>): Response<Quote>

    /**
     * Returns Response<Unit>, so only the status code counts.
     */
    @DELETE("api/quotes/{id}")
    suspend fun deleteQuote(@Path("id") id: String): Response<Unit>

    // Suppliers
    @GET("api/suppliers")
    suspend fun getSuppliers(
        @Query("page") page: Int,
        @Query("limit") limit: Int,
        @Query("search") search: String?
    ): Response<SuppliersResponse>

    /**
     * A single supplier by path id.
     */
    @GET("api/suppliers/{id}")
    suspend fun getSupplier(@Path("id") id: String): Response<Supplier>

    /**
     * Map body; the reply is parsed as Supplier.
     */
    @POST("api/suppliers")
    suspend fun createSupplier(@Body body: Map<String, @JvmSuppressWildcards Any?>): Response<Supplier>

    /**
     * Same untyped body form as createSupplier, addressed by path id.
     */
    @PUT("api/suppliers/{id}")
    suspend fun updateSupplier(@Path("id") id: String, @Body body: Map<String, @JvmSuppressWildcards Any?>): Response<Supplier>

    /**
     * Returns Response<Unit>, so only the status code counts.
     */
    @DELETE("api/suppliers/{id}")
    suspend fun deleteSupplier(@Path("id") id: String): Response<Unit>

    // Notifications
    @GET("api/notifications")
    suspend fun getNotifications(@Query("page") page: Int, @Query("limit") limit: Int): Response<NotificationsResponse>

    @PUT("api/notifications/{id}/read")
    suspend fun markNotificationRead(@Path("id") id: String): Response<Unit>

    /**
     * A fixed path with no id and no body.
     */
    @PUT("api/notifications/read-all")
    suspend fun markAllNotificationsRead(): Response<Unit>

    // Push-to-talk
    @GET("api/ptt/channels")
    suspend fun getPttChannels(): Response<List<PttChannel>>

    /**
     * Map body; the reply is parsed as the new PttChannel.
     */
    @POST("api/ptt/channels")
    suspend fun createPttChannel(@Body body: Map<String, @JvmSuppressWildcards Any?>): Response<PttChannel>

    /**
     * Returns Response<Unit>, so only the status code counts.
     */
    @DELETE("api/ptt/channels/{id}")
    suspend fun deletePttChannel(@Path("id") id: String): Response<Unit>

    /**
     * A POST without a body; the reply is parsed as PttChannel.
     */
    @POST("api/ptt/channels/{id}/join")
    suspend fun joinPttChannel(@Path("id") id: String): Response<PttChannel>

    // VoIP
    @GET("api/voip/config")
    suspend fun getVoipConfig(): Response<VoipConfig>

    /**
     * Map body with only the status code returned.
     */
    @PUT("api/voip/config")
    suspend fun updateVoipConfig(@Body body: Map<String, @JvmSuppressWildcards Any?>): Response<Unit>

    @POST("api/voip/test")
    suspend fun testVoipConnection(@Body body: Map<String, @JvmSuppressWildcards Any?>): Response<Map<String, Any?>>

    /**
     * Also returns an untyped map, so callers read its fields by string key.
     */
    @POST("api/voip/calls")
    suspend fun logCall(@Body body: Map<String, @JvmSuppressWildcards Any?>): Response<Map<String, Any?>>

    /**
     * Same multipart form as uploadCalloutFile, with callId sent as a text part in place of type.
     */
    @Multipart
    @POST("api/voip/recordings")
    suspend fun uploadCallRecording(@Part file: MultipartBody.Part, @Part("callId") callId: RequestBody): Response<UploadResponse>
}
