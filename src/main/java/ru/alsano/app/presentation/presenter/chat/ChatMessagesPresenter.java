/*
 * Drives one chat's message screen: it loads the message history, fetches newer messages and sends
 * text or files, keeping the server's JSON reply in dataJson. loadData replaces dataJson as a
 * whole. refresh, sendMessage and sendFile instead pass getLastId to the server and merge the
 * reply through addNewMessages, then hand the view only the rows that were appended. The presenter
 * registers on the app event bus in its constructor and unregisters in onDestroy. It refreshes
 * when an incoming-message signal for its chat or a general refresh event arrives. Requests go
 * through App.getDataController(), and their callbacks hide progress and send problems to the
 * view's error methods.
 */
package ru.alsano.app.presentation.presenter.chat;

import android.text.TextUtils;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;

import moxy.InjectViewState;
import moxy.MvpPresenter;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.alsano.app.core.App;
import ru.alsano.app.data.dao.BinaryHelper;
import ru.alsano.app.data.model.AppError;
import ru.alsano.app.data.model.DataJson;
import ru.alsano.app.data.model.chat.ChatInfo;
import ru.alsano.app.event.notification.EventsChat;
import ru.alsano.app.notification.ResoNotificationManager;
import ru.alsano.app.presentation.view.chat.ChatMessagesView;
import ru.alsano.app.util.MimeUtils;

@InjectViewState
public class ChatMessagesPresenter extends MvpPresenter<ChatMessagesView> {

	private ChatInfo chatInfo;
	protected Set<Integer> actions = new HashSet<>();
	//Данные чата
	protected DataJson dataJson = null;

	public ChatMessagesPresenter(ChatInfo chatInfo) {
		this.chatInfo = chatInfo;
		// This registration lasts for the presenter's whole life, so onDestroy must call
		// App.unsubscribe to release it.
		App.subscribe(this);
	}

	@Override
	public void onDestroy() {
		App.unsubscribe(this);
		super.onDestroy();
	}

	@Override
	protected void onFirstViewAttach() {
		super.onFirstViewAttach();
		Log.e("ChatMessages", "onFirstViewAttach()");
		// Only the first view attach starts the full load.
		loadData();
	}

	public ChatInfo getChatInfo() {
		return chatInfo;
	}

	public void setChatInfo(ChatInfo chatInfo) {
		this.chatInfo = chatInfo;
	}

	public Set<Integer> getActions() {
		return actions;
	}

	public DataJson getDataJson() {
		return dataJson;
	}

	public JSONArray getData() {
		return dataJson == null ? null : dataJson.getData();
	}

	public boolean isEmpty() {
		return getData() == null || getData().length() == 0;
	}

	public String getSenderId() {
		try {
			// The sender id is read from the reply's meta object under IDUSER; any missing piece,
			// including a null dataJson, gives null.
			return dataJson.getMeta().getString("IDUSER");
		} catch (Exception e) {
			return null;
		}
	}

	public long getLastId() {
		try {
			// Reads the ID of the last array element, which the merge treats as the newest. Empty
			// or missing data throws and gives 0. For example, rows with IDs 10, 11, 12 give 12.
			return getData().getJSONObject(getData().length() - 1).optLong("ID");
		} catch (Exception e) {
			return 0;
		}
	}

	private synchronized void addMessages(DataJson newJson) throws JSONException {
		if (newJson == null)
			return;
		// The first batch is taken as it is, meta and info included; later batches add only their
		// data rows.
		if (dataJson == null) {
			dataJson = newJson;
			return;
		}
		// Only rows with an ID above the current last one are appended, in batch order. For
		// example, with last ID 12 and a batch of 11, 13, 14, rows 13 and 14 are appended and 11
		// is dropped.
		long lastId = getLastId();
		for (int i = 0; i < newJson.getData().length(); i++)
			if (lastId < newJson.getData().getJSONObject(i).optLong("ID"))
				getData().put(newJson.getData().get(i));
	}

	/**
	 * Merges the batch through addMessages and returns only the messages it actually appended.
	 */
	private synchronized JSONArray addNewMessages(DataJson newJson) throws JSONException {
		// Stores the old length so that the slice from there to the new end is exactly what
		// addMessages appended. When dataJson was null, the whole first batch is returned.
		int from = getData() == null ? 0 : getData().length();
		addMessages(newJson);
		JSONArray added = new JSONArray();
		for (int i = from; getData() != null && i < getData().length(); i++)
			added.put(getData().get(i));
		return added;
	}

	public void loadData() {
		if (chatInfo == null)
			return;
		Log.e("ChatMessages", "loadData()");
		// Clears any posted notification for this chat, keyed by its notification id, before
		// fetching.
		ResoNotificationManager.cancel((int)chatInfo.idNotify());
		// Both error slots are cleared before the new request, so errors from an earlier attempt
		// are not left on screen.
		getViewState()._showError(null);
		getViewState().setError(null);
		getViewState().showProgress();
		try {
			App.getDataController().getChatMessages(chatInfo, new Callback<ResponseBody>() {
				@Override
				public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
					getViewState().hideProgress();
					if (response.isSuccessful()) {
						try {
							// The full reply replaces any messages merged before. A body that
							// cannot be read or parsed goes to onFailure instead.
							dataJson = new DataJson(response.body().string());
						} catch (Exception e) {
							onFailure(call, e);
							return;
						}
						// This full load passes null to showData, whereas the merging paths pass
						// only the appended rows.
						getViewState().showData(null);
						// A successful HTTP reply can still carry server-side errors in
						// info.errorMessages. These are shown as critical even though the data was
						// kept.
						String errorMessages = dataJson.getInfo().optString("errorMessages");
						if (!TextUtils.isEmpty(errorMessages))
							getViewState().showCriticalError(errorMessages);
					}
					else
						getViewState().showCriticalError(new AppError(App.getDataController().getError(response)).getMessage());
				}

				@Override
				public void onFailure(Call<ResponseBody> call, Throwable t) {
					getViewState().hideProgress();
					getViewState().showCriticalError(new AppError(t).getMessage());
				}
			});
		} catch (Exception e) {
			// Catches exceptions thrown directly by the data controller call and reports them on
			// the non-critical error channel.
			getViewState().hideProgress();
			getViewState()._showError(new AppError(e).getMessage());
		}
	}

	public void refresh() {
		if (chatInfo == null)
			return;
		ResoNotificationManager.cancel((int)chatInfo.idNotify());
		Log.e("ChatMessages", "refresh()");
		try {
			// Asks only for messages after the current last ID, which is 0 when no data has been
			// loaded.
			App.getDataController().getChatMessages(chatInfo, getLastId(), new Callback<ResponseBody>() {
				@Override
				public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
					getViewState().hideProgress();
					if (response.isSuccessful()) {
						try {
							DataJson newDataJson = new DataJson(response.body().string());
							// Only appended rows reach the view, so a reply that repeats known
							// messages shows nothing new.
							getViewState().showData(addNewMessages(newDataJson));
						} catch (Exception e) {
							onFailure(call, e);
						}
					}
					else
						getViewState()._showError(new AppError(App.getDataController().getError(response)).getMessage());
				}

				@Override
				public void onFailure(Call<ResponseBody> call, Throwable t) {
					getViewState().hideProgress();
					getViewState().showCriticalError(new AppError(t).getMessage());
				}
			});
		} catch (Exception e) {
			getViewState().hideProgress();
			getViewState()._showError(new AppError(e).getMessage());
		}
	}

	public void sendMessage(String text) {
		if (chatInfo == null)
			return;
		getViewState()._showError(null);
		getViewState().setError(null);
		getViewState().showProgress();
		try {
			// Sends the current last ID along with the text. The reply is merged as in refresh, so
			// only rows newer than that ID are appended.
			App.getDataController().addChatMessageText(chatInfo, getLastId(), text, new Callback<ResponseBody>() {
				@Override
				public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
					getViewState().hideProgress();
					if (response.isSuccessful()) {
						try {
							DataJson newDataJson = new DataJson(response.body().string());
							getViewState().showData(addNewMessages(newDataJson));
							// Posted only after the merge has succeeded, to tell other subscribers
							// that a message was sent.
							App.postEvent(new EventsChat.SignalOutputMesage());
						} catch (Exception e) {
							onFailure(call, e);
						}
					}
					else
						getViewState()._showError(new AppError(App.getDataController().getError(response)).getMessage());
				}

				@Override
				public void onFailure(Call<ResponseBody> call, Throwable t) {
					getViewState().hideProgress();
					getViewState().showCriticalError(new AppError(t).getMessage());
				}
			});
		} catch (Exception e) {
			getViewState().hideProgress();
			getViewState()._showError(new AppError(e).getMessage());
		}
	}

	public void sendFile(final MimeUtils.UriInfo uriInfo) {
		if (chatInfo == null)
			return;
		getViewState()._showError(null);
		getViewState().setError(null);
		getViewState().showProgress();
		try {
			// Follows the same flow as sendMessage, passing the file's signature alongside its URI
			// info.
			App.getDataController().addChatMessageFile(chatInfo, getLastId(), uriInfo, uriInfo.getSignature(), new Callback<ResponseBody>() {
				@Override
				public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
					getViewState().hideProgress();
					if (response.isSuccessful()) {
						try {
							DataJson newDataJson = new DataJson(response.body().string());
							getViewState().showData(addNewMessages(newDataJson));
							App.postEvent(new EventsChat.SignalOutputMesage());
						} catch (Exception e) {
							onFailure(call, e);
						}
					}
					else
						getViewState()._showError(new AppError(App.getDataController().getError(response)).getMessage());
				}

				@Override
				public void onFailure(Call<ResponseBody> call, Throwable t) {
					getViewState().hideProgress();
					getViewState().showCriticalError(new AppError(t).getMessage());
				}
			});
		} catch (Exception e) {
			getViewState().hideProgress();
			getViewState()._showError(new AppError(e).getMessage());
		}
	}

	/**
	 * Fetches one attachment by chat id and file id, then gives the view the bytes, the caller's
	 * file name and the extension the server reported.
	 */
	public void loadDoc(final long chatId, final long fileId, final String fileName) {
		getViewState().showProgress();
		getViewState()._showError(null);
		try {
			App.getDataController().getChatFile(chatId, fileId, new BinaryHelper.CallbackBinary() {
				@Override
				public void onResponse(Call<ResponseBody> call, byte[] bytes, String ext, String mime) {
					getViewState().hideProgress();
					getViewState().openDoc(bytes, fileName, ext);
				}

				@Override
				public void onFailure(Call<ResponseBody> call, AppError error) {
					getViewState().hideProgress();
					getViewState().showCriticalError(error.toString());
				}
			});
		} catch (Exception e) {
			getViewState().hideProgress();
			getViewState()._showError(new AppError(e).getMessage());
		}
	}

	/*************************************************************************************
	 * Subscribed events
	 *************************************************************************************/

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onSignalInputMesageEvent(EventsChat.SignalInputMesage event) {
		// Refreshes only when the signal matches this chat according to ChatInfo.equals.
		if (chatInfo.equals(event.signal))
			refresh();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onRefreshEvent(EventsChat.Refresh event) {
		// Refreshes whichever chat this presenter holds, with no check on the event.
		refresh();
	}

}
