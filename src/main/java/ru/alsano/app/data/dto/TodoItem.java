package ru.alsano.app.data.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class TodoItem {
	@SerializedName("IDPROD")
	long productId;
	@SerializedName(value = "SNAME", alternate = "SPATH")
	String name;
	@SerializedName("CGROUP")
	List<TodoItem> children = new ArrayList<>();
	@SerializedName("CARTICLE")
	List<TodoArticle> articles = new ArrayList<>();

	public List<TodoArticle> getArticles() {
		return articles;
	}

	public void setArticles(List<TodoArticle> articles) {
		this.articles = articles;
	}

	public List<TodoItem> getChildren() {
		return children;
	}

	public void setChildren(List<TodoItem> children) {
		this.children = children;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public long getProductId() {
		return productId;
	}

	public void setProductId(long productId) {
		this.productId = productId;
	}

	@Override
	public int hashCode() {
		// Folds the 64-bit id into an int by XOR of its high and low halves; for example, 1L<<32
		// gives 1, and 5 gives 5.
		int result = (int) (productId ^ (productId >>> 32));
		result = 31 * result + (name != null ? name.hashCode() : 0);
		return result;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		TodoItem todoItem = (TodoItem) o;

		if (productId != todoItem.productId) return false;
		// Children and articles are ignored, so two items with equal id and name are equal even
		// when their subtrees differ.
		return name != null ? name.equals(todoItem.name) : todoItem.name == null;

	}
}
