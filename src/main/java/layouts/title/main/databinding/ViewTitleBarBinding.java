package layouts.title.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import turbo.aka.megatron.R;

// Binding of R.layout.view_title_bar (a <merge> layout inflated into the title bar itself)
public final class ViewTitleBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView tvLeft;

  @NonNull
  public final TextView tvMiddle;

  private ViewTitleBarBinding(@NonNull View rootView, @NonNull AppCompatImageView tvLeft,
      @NonNull TextView tvMiddle) {
    this.rootView = rootView;
    this.tvLeft = tvLeft;
    this.tvMiddle = tvMiddle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTitleBarBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    inflater.inflate(R.layout.view_title_bar, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewTitleBarBinding bind(@NonNull View rootView) {
    AppCompatImageView tvLeft = ViewBindings.findChildViewById(rootView, R.id.tvLeft);
    TextView tvMiddle = ViewBindings.findChildViewById(rootView, R.id.tvMiddle);
    if (tvLeft == null || tvMiddle == null) {
      throw new NullPointerException("Missing required view in view_title_bar");
    }
    return new ViewTitleBarBinding(rootView, tvLeft, tvMiddle);
  }
}
