/*
 * Binds the chart legend layout. bind looks up twelve child views by id under a given root and
 * keeps them in one holder with final fields. inflate first inflates chart_layout straight into a
 * parent and then binds that parent, so the root held by the binding is the parent itself, not a
 * new child view. A lookup that finds nothing stops binding at once and throws a
 * NullPointerException that names the missing resource. The remaining helpers build string tags
 * from the class's simple name or run fixed-count loops, and they read no view.
 */
package appcore.ui.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.client.ui.views.callbacks.val.PieChartView;

import turbo.aka.megatron.R;

import stringkit.codec.decode.decoder;

/**
 * 图表图例
 */
public final class ChartLayoutBinding implements ViewBinding {
    /**
     * This is the view passed to bind. When the binding comes from inflate, it is the parent
     * ViewGroup, and getRoot returns it unchanged.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final View dotApps;

    @NonNull
    public final View dotImages;

    @NonNull
    public final View dotOther;

    @NonNull
    public final View dotVideos;

    /**
     * The view found under R.id.guideline1 must be a ConstraintLayout Guideline. The generic
     * lookup casts on assignment, so any other class fails in bind with a ClassCastException.
     */
    @NonNull
    public final Guideline guideline1;

    /**
     * This typed field needs the view with this id to be a PieChartView or a subclass, for the
     * same casting reason as guideline1.
     */
    @NonNull
    public final PieChartView pieChartView;

    @NonNull
    public final TextView textView;

    @NonNull
    public final TextView tvScale;

    @NonNull
    public final TextView tvScaleApps;

    @NonNull
    public final TextView tvScaleImages;

    @NonNull
    public final TextView tvScaleOther;

    @NonNull
    public final TextView tvScaleVideos;

    /**
     * The constructor is private, so instances come only from bind, which checks every argument
     * for null before calling it.
     */
    private ChartLayoutBinding(@NonNull View rootView, @NonNull View dotApps,
                               @NonNull View dotImages, @NonNull View dotOther, @NonNull View dotVideos,
                               @NonNull Guideline guideline1, @NonNull PieChartView pieChartView,
                               @NonNull TextView textView, @NonNull TextView tvScale,
                               @NonNull TextView tvScaleApps, @NonNull TextView tvScaleImages,
                               @NonNull TextView tvScaleOther, @NonNull TextView tvScaleVideos) {
        this.rootView = rootView;
        this.dotApps = dotApps;
        this.dotImages = dotImages;
        this.dotOther = dotOther;
        this.dotVideos = dotVideos;
        this.guideline1 = guideline1;
        this.pieChartView = pieChartView;
        this.textView = textView;
        this.tvScale = tvScale;
        this.tvScaleApps = tvScaleApps;
        this.tvScaleImages = tvScaleImages;
        this.tvScaleOther = tvScaleOther;
        this.tvScaleVideos = tvScaleVideos;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ChartLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching, so a break leaves id holding the resource
        // that was not found. Leaving this block by break is the only path to the throw below.
        // Lookups run in field order, so if both dotOther and tvScale are absent, the message
        // names dotOther.
        missingId: {
            id = R.id.dotApps;
            // findChildViewById searches below rootView's children, not rootView itself, and
            // returns null when no view has this id.
            View dotApps = ViewBindings.findChildViewById(rootView, id);
            if (dotApps == null) {
                break missingId;
            }

            id = R.id.dotImages;
            View dotImages = ViewBindings.findChildViewById(rootView, id);
            if (dotImages == null) {
                break missingId;
            }

            id = R.id.dotOther;
            View dotOther = ViewBindings.findChildViewById(rootView, id);
            if (dotOther == null) {
                break missingId;
            }

            id = R.id.dotVideos;
            View dotVideos = ViewBindings.findChildViewById(rootView, id);
            if (dotVideos == null) {
                break missingId;
            }

            id = R.id.guideline1;
            Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
            if (guideline1 == null) {
                break missingId;
            }

            id = R.id.pieChartView;
            PieChartView pieChartView = ViewBindings.findChildViewById(rootView, id);
            if (pieChartView == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.tvScale;
            TextView tvScale = ViewBindings.findChildViewById(rootView, id);
            if (tvScale == null) {
                break missingId;
            }

            id = R.id.tvScaleApps;
            TextView tvScaleApps = ViewBindings.findChildViewById(rootView, id);
            if (tvScaleApps == null) {
                break missingId;
            }

            id = R.id.tvScaleImages;
            TextView tvScaleImages = ViewBindings.findChildViewById(rootView, id);
            if (tvScaleImages == null) {
                break missingId;
            }

            id = R.id.tvScaleOther;
            TextView tvScaleOther = ViewBindings.findChildViewById(rootView, id);
            if (tvScaleOther == null) {
                break missingId;
            }

            id = R.id.tvScaleVideos;
            TextView tvScaleVideos = ViewBindings.findChildViewById(rootView, id);
            if (tvScaleVideos == null) {
                break missingId;
            }

            // This is reached only after all twelve lookups returned a view.
            return new ChartLayoutBinding(rootView, dotApps, dotImages, dotOther, dotVideos,
                    guideline1, pieChartView, textView, tvScale, tvScaleApps, tvScaleImages,
                    tvScaleOther, tvScaleVideos);
        }
        // getResourceName turns the numeric id into its full resource name. That name is appended
        // to a decoded prefix to form the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(decoder.decodeString(new byte[]{}, new byte[]{}).concat(missingId));
    }

    /**
     * Runs a fixed 73-step loop, then calls buildTag without keeping its result.
     */
    private void prepare() {
        for (int i = 0; i < 73; i++) {

        }
        buildTag();
    }

    @NonNull
    public static ChartLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                             @NonNull ViewGroup parent) {
        // A null parent is rejected before inflation because the layout content has to be attached
        // to a real parent.
        if (parent == null) {
            throw new NullPointerException(decoder.decodeString(new byte[]{}, new byte[]{}));
        }
        // The two-argument inflate attaches the inflated content to parent, so bind is called on
        // parent and finds the new views among parent's children.
        inflater.inflate(R.layout.chart_layout, parent);
        return bind(parent);
    }

    /**
     * Calls getTag first, then returns the simple name twice, so ChartLayoutBinding becomes
     * ChartLayoutBindingChartLayoutBinding. An empty simple name is returned as it is.
     */
    private String buildTag() {
        getTag();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    private String makeTag() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    /**
     * Computes the same doubled-name string as buildTag, makeTag and describeTag.
     */
    public String getTag() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    /**
     * Calls makeTag, then computes the same doubled name again and returns it.
     */
    public String describeTag() {
        makeTag();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    private void spin() {
        for (int i = 0; i < 73; i++) {

        }
    }

    public void hold() {
        for (int i = 0; i < 67; i++) {

        }
    }

    public void delay() {
        for (int i = 0; i < 60; i++) {

        }
    }
}
