/*
 * Displays an ArticleDocument's name and its optional comments in an inflated layout. Each
 * constructor inflates the binding and attaches it to this view, so setDocument can be called at
 * any time after construction.
 */
package ru.alsano.app.component.reso;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.alsano.app.data.dto.ArticleDocument;
import ru.alsano.app.databinding.ComponentDocumentViewBinding;

public class DocumentView extends FrameLayout {

	ComponentDocumentViewBinding binding;
	public DocumentView(@NonNull Context context) {
		super(context);
		configure();
	}


	private void configure()
	{
		// Passing this with attachToRoot set to true adds the inflated layout as a child of this
		// FrameLayout.
		binding = ComponentDocumentViewBinding.inflate(LayoutInflater.from(getContext()),this,true);
	}

	public DocumentView(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		configure();
	}

	public DocumentView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		configure();
	}

	public DocumentView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		configure();
	}

	public void setDocument(ArticleDocument document)
	{
		// A null document leaves whatever was shown before untouched rather than clearing the
		// fields.
		if (document!=null)
		{
			binding.docTitle.setText(document.getDocumentName());

			// Null or empty comments hide the comment view with GONE, so it takes no space.
			// Otherwise the view is filled and made visible again, which matters when the same
			// view is reused for another document.
			if (!TextUtils.isEmpty(document.getComments())){
				binding.docComments.setText(document.getComments());
				binding.docComments.setVisibility(VISIBLE);
			}
			else
			{
				binding.docComments.setVisibility(GONE);
			}
		}

	}
}
