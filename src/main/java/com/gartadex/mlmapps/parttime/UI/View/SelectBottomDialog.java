package com.gartadex.mlmapps.parttime.UI.View;

// Empty: RegProgrammeFragment only declares a field of this type and calls no member.
public class SelectBottomDialog {
}
