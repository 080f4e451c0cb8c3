// Stand-in for Amazon's in-app purchasing SDK: the answer to a user id request.
package com.amazon.inapp.purchasing;

/**
 * Keeps the request id, status and user id exactly as the constructor got them.
 */
public class GetUserIdResponse {
    public enum GetUserIdRequestStatus { SUCCESSFUL, FAILED }

    private final String mRequestId;
    private final GetUserIdRequestStatus mStatus;
    private final String mUserId;

    public GetUserIdResponse(String requestId, GetUserIdRequestStatus status, String userId) {
        mRequestId = requestId;
        mStatus = status;
        mUserId = userId;
    }

    public String getRequestId() {
        return mRequestId;
    }

    public GetUserIdRequestStatus getUserIdRequestStatus() {
        return mStatus;
    }

    public String getUserId() {
        return mUserId;
    }

    @Override
    public String toString() {
        return "GetUserIdResponse(" + mRequestId + ", " + mStatus + ", " + mUserId + ")";
    }
}
