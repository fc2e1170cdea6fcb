/*
 * Binds the chat messages layout. inflate builds the tree from R.layout.fragment_chat_messages,
 * optionally adds it to a parent, and passes the root to bind. bind finds five required children
 * by id and keeps them together with the root FrameLayout. The two mask views are included
 * layouts, so their own bindings are built from the views that were found.
 */
package ru.alsano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.stfalcon.chatkit.messages.MessageInput;
import com.stfalcon.chatkit.messages.MessagesList;

import ru.alsano.app.R;

public final class FragmentChatMessagesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MessageInput inputMessage;

  @NonNull
  public final MaskInfoDataBinding maskInfoData;

  @NonNull
  public final MaskRefreshDataBinding maskRefreshData;

  @NonNull
  public final MessagesList messagesList;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentChatMessagesBinding(@NonNull FrameLayout rootView,
      @NonNull MessageInput inputMessage, @NonNull MaskInfoDataBinding maskInfoData,
      @NonNull MaskRefreshDataBinding maskRefreshData, @NonNull MessagesList messagesList,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.inputMessage = inputMessage;
    this.maskInfoData = maskInfoData;
    this.maskRefreshData = maskRefreshData;
    this.messagesList = messagesList;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root rather than the
    // parent. The parent only supplies layout params, and addView does the attaching.
    View root = inflater.inflate(R.layout.fragment_chat_messages, parent, false);
    // If the flag is true and parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatMessagesBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order shown. The first null breaks out with id still holding that view's
    // id, so only the first missing view is reported.
    missingId: {
      id = R.id.inputMessage;
      MessageInput inputMessage = ViewBindings.findChildViewById(rootView, id);
      if (inputMessage == null) {
        break missingId;
      }

      id = R.id.mask_info_data;
      View maskInfoData = ViewBindings.findChildViewById(rootView, id);
      if (maskInfoData == null) {
        break missingId;
      }
      // The included layout's binding is built right away, before the remaining lookups run.
      MaskInfoDataBinding binding_maskInfoData = MaskInfoDataBinding.bind(maskInfoData);

      id = R.id.mask_refresh_data;
      View maskRefreshData = ViewBindings.findChildViewById(rootView, id);
      if (maskRefreshData == null) {
        break missingId;
      }
      MaskRefreshDataBinding binding_maskRefreshData = MaskRefreshDataBinding.bind(maskRefreshData);

      id = R.id.messagesList;
      MessagesList messagesList = ViewBindings.findChildViewById(rootView, id);
      if (messagesList == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a FrameLayout.
      return new FragmentChatMessagesBinding((FrameLayout) rootView, inputMessage,
          binding_maskInfoData, binding_maskRefreshData, messagesList, swipeRefreshLayout);
    }
    // Example: if inputMessage is found and mask_info_data is absent, id holds
    // R.id.mask_info_data, and getResourceName turns it into the package:type/entry name shown in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
