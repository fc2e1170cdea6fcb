/*
 * Listener that receives the CreateCallbackResponse for a sent request, or an AppError.
 */
package ru.alsano.app.data.dao;

import ru.alsano.app.data.dto.CreateCallbackResponse;
import ru.alsano.app.data.model.AppError;

public interface NewCallbackRequestResult{
    void onRequestSent(CreateCallbackResponse createCallbackResponse);
    void onError(AppError error);
}
