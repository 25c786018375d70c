package com.gartadex.mlmapps.parttime.UI.Main.Home;

import com.gartadex.mlmapps.parttime.UI.Main.Publication.NoInfoActivity;

/**
 * Community housing screen. HomeFragment opens it with a "title" and no "index", so
 * NoInfoActivity shows that title over its empty state.
 */
public class FangWuActivity extends NoInfoActivity {
}
