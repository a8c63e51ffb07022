package com.weltaria.compass;

/**
 * Attribute IDs are 0x7F01xxxx. For example, gdTextAppearance 2130771968 is 0x7F010000, entry 0.
 * The declarations are in name order here, not ID order.
 */
public final class R$attr {
	/**
	 * The attributes from activeDot to dotType are the six members of R$styleable.PageIndicator.
	 * Their values must stay equal to the array entries there.
	 */
	public static final int activeDot = 2130772052;
	public static final int defaultSrc = 2130772048;
	/**
	 * dividerDrawable and dividerWidth are shared by the ActionBar and SegmentedBar styleables.
	 * Both arrays list these same two IDs.
	 */
	public static final int dividerDrawable = 2130772040;
	public static final int dividerWidth = 2130772041;
	public static final int dotCount = 2130772051;
	public static final int dotDrawable = 2130772053;
	public static final int dotSpacing = 2130772054;
	public static final int dotType = 2130772056;
	public static final int drawable = 2130772035;
	public static final int enabled = 2130772032;
	/**
	 * The gd-prefixed attributes are theme attributes that views resolve from the current theme. A
	 * theme lacking one leaves that lookup unresolved.
	 */
	public static final int gdActionBarApplicationDrawable = 2130772014;
	public static final int gdActionBarBackground = 2130772010;
	public static final int gdActionBarDividerDrawable = 2130772012;
	public static final int gdActionBarDividerStyle = 2130772021;
	public static final int gdActionBarDividerWidth = 2130772013;
	public static final int gdActionBarHomeDrawable = 2130772015;
	public static final int gdActionBarItemBackground = 2130772011;
	public static final int gdActionBarItemColorAlt = 2130772017;
	public static final int gdActionBarItemColorNormal = 2130772016;
	public static final int gdActionBarItemStyle = 2130772022;
	public static final int gdActionBarMaxItems = 2130772018;
	public static final int gdActionBarStyle = 2130772019;
	public static final int gdActionBarTitleColor = 2130772009;
	public static final int gdActionBarTitleStyle = 2130772020;
	public static final int gdDescriptionItemViewStyle = 2130771985;
	public static final int gdDrawableHeight = 2130771974;
	public static final int gdDrawableItemViewStyle = 2130771990;
	public static final int gdDrawableItemViewStyleDrawable = 2130771992;
	public static final int gdDrawableItemViewStyleText = 2130771991;
	public static final int gdDrawableMargin = 2130771975;
	public static final int gdDrawableWidth = 2130771973;
	public static final int gdItemViewPreferredHalfHeight = 2130771980;
	public static final int gdItemViewPreferredHeight = 2130771979;
	public static final int gdItemViewPreferredPaddingLeft = 2130771981;
	public static final int gdLongTextItemViewStyle = 2130771984;
	public static final int gdPageIndicatorStyle = 2130772031;
	public static final int gdProgressBarHeight = 2130771977;
	public static final int gdProgressBarMargin = 2130771978;
	public static final int gdProgressBarWidth = 2130771976;
	public static final int gdProgressItemViewStyle = 2130771987;
	public static final int gdProgressItemViewStyleProgressBar = 2130771989;
	public static final int gdProgressItemViewStyleText = 2130771988;
	public static final int gdQuickActionBarItemStyle = 2130772028;
	public static final int gdQuickActionBarStyle = 2130772027;
	public static final int gdQuickActionGridItemStyle = 2130772030;
	public static final int gdQuickActionGridStyle = 2130772029;
	public static final int gdSegmentBackground = 2130772005;
	public static final int gdSegmentCheckmark = 2130772006;
	public static final int gdSegmentTextColor = 2130772003;
	public static final int gdSegmentTextSize = 2130772004;
	public static final int gdSegmentedBarStyle = 2130772007;
	public static final int gdSegmentedHostStyle = 2130772008;
	public static final int gdSeparatorItemViewPreferredHeight = 2130771982;
	public static final int gdSeparatorItemViewStyle = 2130771986;
	public static final int gdSubtextItemViewStyle = 2130771996;
	public static final int gdSubtextItemViewStyleSubtext = 2130771998;
	public static final int gdSubtextItemViewStyleText = 2130771997;
	public static final int gdSubtitleItemViewStyle = 2130771993;
	public static final int gdSubtitleItemViewStyleSubtitle = 2130771995;
	public static final int gdSubtitleItemViewStyleText = 2130771994;
	public static final int gdTabIndicatorBackground = 2130772025;
	public static final int gdTabIndicatorHeight = 2130772023;
	public static final int gdTabIndicatorStyle = 2130772026;
	public static final int gdTabIndicatorTextAppearance = 2130772024;
	public static final int gdTextAppearance = 2130771968;
	public static final int gdTextAppearanceLarge = 2130771969;
	public static final int gdTextAppearanceMedium = 2130771970;
	public static final int gdTextAppearanceSeparator = 2130771972;
	public static final int gdTextAppearanceSmall = 2130771971;
	public static final int gdTextItemViewStyle = 2130771983;
	public static final int gdThumbnailItemViewStyle = 2130771999;
	public static final int gdThumbnailItemViewStyleSubtitle = 2130772001;
	public static final int gdThumbnailItemViewStyleText = 2130772000;
	public static final int gdThumbnailItemViewStyleThumbnail = 2130772002;
	/**
	 * This package attribute has the name gravity, but its ID is 0x7F010057. It is a separate
	 * attribute from the platform's android:gravity.
	 */
	public static final int gravity = 2130772055;
	public static final int homeDrawable = 2130772046;
	public static final int inDensity = 2130772050;
	public static final int isInProgress = 2130772034;
	public static final int maxItems = 2130772047;
	public static final int segmentedBar = 2130772042;
	public static final int segmentedContentView = 2130772043;
	public static final int subtext = 2130772037;
	public static final int subtitle = 2130772036;
	public static final int text = 2130772033;
	public static final int thumbnail = 2130772038;
	public static final int thumbnailURL = 2130772039;
	public static final int title = 2130772044;
	public static final int type = 2130772045;
	public static final int url = 2130772049;
}
