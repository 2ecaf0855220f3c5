/*
 * Configures each tab a TabLayoutMediator creates by delegating to TabPagerFragment.bindTabTitle
 * with the host fragment, the tab and its position. The remaining methods build doubled class-name
 * strings or run empty loops.
 */
package app.storagestats;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public final class TabSelectionAdapter implements TabLayoutMediator.TabConfigurationStrategy {
    public final TabPagerFragment host;

    private String buildTabTag() {
        String result = this.getClass().getSimpleName();
        if (result.isEmpty()) {
            return result;
        }
        return result + result;
    }

    /**
     * Calls buildTabTag first, discarding its value, then returns the doubled simple name.
     */
    private String tabLabelDecorated() {
        buildTabTag();
        String result = this.getClass().getSimpleName();
        if (result.isEmpty()) {
            return result;
        }
        return result + result;
    }

    public void prepareTabs() {
        for (int i = 0; i < 79; i++) {
        }
        simpleTabName();
    }

    /**
     * Gives the same result as simpleTabName, computed after a discarded call to it.
     */
    public String tabTitle() {
        simpleTabName();
        String result = this.getClass().getSimpleName();
        if (result.isEmpty()) {
            return result;
        }
        return result + result;
    }

    public String simpleTabName() {
        String result = this.getClass().getSimpleName();
        if (result.isEmpty()) {
            return result;
        }
        return result + result;
    }

    public TabSelectionAdapter(TabPagerFragment host) {
        this.host =  host;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        TabPagerFragment.bindTabTitle(this.host, tab, position);
    }

    public void idleTabs() {
        for (int i = 0; i < 66; i++) {
        }
    }
}
