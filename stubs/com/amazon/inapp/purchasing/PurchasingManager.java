// Stand-in for Amazon's in-app purchasing SDK: no Amazon Appstore is here, so it runs as its sandbox, answers
// the registered observer at once and makes no purchase by itself; a purchase response comes only from the
// caller of registeredObserver, as the Appstore would send it.
package com.amazon.inapp.purchasing;

import java.util.UUID;

public final class PurchasingManager {
    public static BasePurchasingObserver registeredObserver;

    private PurchasingManager() {
    }

    public static void registerObserver(BasePurchasingObserver observer) {
        registeredObserver = observer;
        observer.onSdkAvailable(true);
    }

    public static String initiateGetUserIdRequest() {
        String requestId = UUID.randomUUID().toString();
        registeredObserver.onGetUserIdResponse(new GetUserIdResponse(requestId,
                GetUserIdResponse.GetUserIdRequestStatus.SUCCESSFUL, "sandbox-" + UUID.randomUUID()));
        return requestId;
    }
}
