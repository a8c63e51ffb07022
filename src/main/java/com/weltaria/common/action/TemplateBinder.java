/*
 * Fills placeholders in view texts and in string view tags with values from many sources. Tokens
 * such as ${NAME}, ${PREFIX[key]} and $[[expr]] draw on user properties, global parameters, shared
 * preferences, string resources, other views and the data carried by a CellView. A string tag
 * works as a store of name=value lines, read by getTagAttribute and written by setTagAttribute;
 * those attributes set initial values, visibility, enabled and selected state, images and
 * listeners. saveViewTemplates keeps each view's unrendered text and tag inside that tag, so
 * restoreSavedTags can bring them back before bindViewTree renders the tree again.
 * collectViewValues and restoreViewValues carry widget state through a map keyed by view id.
 */
package com.weltaria.common.action;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.weltaria.common.UserApp;
import com.weltaria.common.net.NetRequest;
import com.weltaria.common.net.NetUserApp;
import com.weltaria.common.utils.AppRuntimeException;
import com.weltaria.common.utils.DateUtils;
import com.weltaria.common.utils.IntentParamUtils;
import com.weltaria.common.utils.JsonUtils;
import com.weltaria.common.utils.TextUtil;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Every member is static and the class keeps no fields; the state it works on lives in view tags
 * and in the objects returned by NetUserApp.curApp() and UserApp.curApp().
 */
public class TemplateBinder {

	/**
	 * Searches the scope around view first, then the whole activity, so a name that occurs in
	 * several list rows resolves to the copy nearest to view. A null name gives null; a null view
	 * skips straight to the activity-wide search.
	 */
	public static View findViewByName(Activity activity, View view, String name) {
		View viewSub = null;
		if(name != null) {
			if(view != null) {
				viewSub = findViewInScope(view, name);
			}
			if(viewSub == null) {
				viewSub = findViewByResName(activity, name);
			}
		}
		return viewSub;
	}

	/**
	 * The name is normalized by TextUtil.toIdName and looked up as a resource id, first as given
	 * and then with the ct_field_ prefix.
	 */
	public static View findViewByResName(Activity activity, String name) {
		View viewSub = null;
		name = TextUtil.toIdName(name);
		int resId = UrlActionHandler.getResId("res://id/" + name);
		if(resId > 0) {
			viewSub = activity.findViewById(resId);
			if(viewSub != null) {
				return viewSub;
			}
		}
		// ct_field_ is tried only when the plain id does not exist as a resource (resId <= 0). A
		// plain id that exists but is not in the current layout ends the search with null.
		if(resId <= 0) {
			resId = UrlActionHandler.getResId("res://id/ct_field_" + name);
			if(resId > 0) {
				viewSub = activity.findViewById(resId);
				if(viewSub != null) {
					return viewSub;
				}
			}
		}
		return null;
	}

	/**
	 * Returns the raw bound object, which may be a List or Map, for the first placeholder in
	 * strValue only. Text before and after that placeholder is dropped. Only the "]}" end tag is
	 * handled; any other end tag, a missing context, or a missing "]}" after the begin tag gives
	 * null.
	 */
	public static Object resolvePlaceholderValue(String strValue, Map context, String beginTag, String endTag) {
		Object objBind;
		if(strValue == null || "".equals(strValue) || context == null || strValue.indexOf(beginTag) < 0) {
			return null;
		}
		if( strValue.indexOf(beginTag) >= 0 && "]}".equals(endTag) ) {
			int idxBegin = strValue.indexOf(beginTag);
			int idxEnd = strValue.indexOf("]}", idxBegin);
			if(idxEnd > idxBegin) {
				String attName = strValue.substring(idxBegin+beginTag.length(), idxEnd);
				// Under ${PARAM[, a name that is not a key as written and does not already start
				// with PARAM_ is read as PARAM_<name>, so ${PARAM[ID]} reads PARAM_ID. This
				// happens before the dot check, so dotted paths get the prefix too.
				if(beginTag.equals("${PARAM[") && !context.containsKey(attName) && !attName.startsWith("PARAM_")) {
					attName = "PARAM_" + attName;
				}
				// Key fallback for a plain name: the exact key, else its upper-case form, else
				// DataBand_<name>. For example, "code" resolves to "CODE" when only that key
				// exists. DataBand_ is tried only when the upper-case key is absent.
				if(attName.indexOf('.') == -1) {
					if(!context.containsKey(attName) && context.containsKey(attName.toUpperCase())) {
						attName = attName.toUpperCase();
					} else if(!context.containsKey(attName) && context.containsKey("DataBand_" + attName)) {
						attName = "DataBand_" + attName;
					}
					objBind = lookupDropdownValue(context, attName, beginTag);
				} else {
					// A dotted name is walked by parseResultPath. For example, ORDER.LINES.COUNT
					// resolves ORDER to a map and LINES to a list, which leaves key COUNT; the
					// result is then the list size as a String, while any other key returns the
					// whole list.
					Map mapResult = parseResultPath(context, attName);
					if (mapResult != null) {
						String attSubName = (String)mapResult.get("RESULT_KEY");
						List resultList = (List)mapResult.get("RESULT_LIST");
						Map resultMap = (Map)mapResult.get("RESULT_MAP");
						if(resultList != null) {
							if("COUNT".equalsIgnoreCase(attSubName)) {
								objBind = Integer.toString(resultList.size());
							} else {
								objBind = resultList;
							}
						} else if(resultMap != null) {
							objBind = lookupDropdownValue(resultMap, attSubName, beginTag);
						} else {
							objBind = null;
						}
					} else {
						objBind = null;
					}
				}
			} else {
				objBind = null;
			}
		} else {
			objBind = null;
		}
		return objBind;
	}

	/**
	 * For most tags this is a plain context.get(attName). The ${DROPDOWNVALUE[ tag, compared
	 * case-insensitively, checks the value against an option list kept under DROPDOWNSQL_<name>,
	 * and only when that entry is a List.
	 */
	private static Object lookupDropdownValue(Map context, String attName, String beginTag) {
		Object objBind;
		if (context != null) {
			Object objBindVal = context.get(attName);
			if("${DROPDOWNVALUE[".equalsIgnoreCase(beginTag)) {
				Object objBindText = context.get("DROPDOWNSQL_" + attName);
				if(objBindText instanceof List) {
					List textList = JsonUtils.toList(objBindText);
					Object objDefVal = null;
					// The default is the first option's VALUE, or its TEXT when the option has no
					// VALUE key; an empty option list leaves the default null.
					if(textList != null && textList.size() > 0) {
						Map item = (Map) textList.get(0);
						if(item.containsKey("VALUE")) {
							objDefVal = item.get("VALUE");
						} else {
							objDefVal = item.get("TEXT");
						}
					}
					// A null or empty bound value falls through to the default. A non-empty one is
					// kept only when its toString() equals an option's VALUE (or TEXT). For
					// example, options [{VALUE:1},{VALUE:2}] with bound "3" return the first
					// option's 1, not "3".
					if(objBindVal != null && !"".equals(objBindVal)) {
						if(textList != null && textList.size() > 0) {
							for(Iterator itVal = textList.iterator(); itVal.hasNext();) {
								Map item = (Map) itVal.next();
								String itemText;
								if(item.containsKey("VALUE")) {
									itemText = IntentParamUtils.toStr(item.get("VALUE"));
								} else {
									itemText = (String) item.get("TEXT");
								}
								if(itemText != null && itemText.equals(objBindVal.toString())) {
									return objBindVal;
								}
							}
						} else {
							return objDefVal;
						}
					}
					return objDefVal;
				}
			}
			objBind = objBindVal;
		} else {
			objBind = null;
		}
		return objBind;
	}

	/**
	 * Returns the widget state as a String. Check boxes, toggle buttons and radio buttons give "1"
	 * or "0", a RadioGroup gives the checked child index, a Spinner gives the selected position,
	 * and text views give their text. A null view gives "".
	 */
	public static String getViewValue(Activity activity, View view) {
		if(view == null) {
			return "";
		}
		String strText;
		// The order of instanceof checks matters. EditText, ToggleButton, CheckBox, RadioButton
		// and CheckedTextView are all TextView subclasses, and the first four are also Button
		// subclasses, so each must be tested before Button and TextView.
		if(view instanceof EditText) {
			strText = ((EditText)view).getText().toString();
		} else if(view instanceof ToggleButton) {
			strText = ((ToggleButton)view).isChecked() ? "1" : "0";
		} else if(view instanceof CheckBox) {
			strText = ((CheckBox)view).isChecked() ? "1" : "0";
		} else if(view instanceof RadioGroup) {
			// The index counts every child, not just radio buttons. With a label at position 0 and
			// radios at 1 and 2, checking the second radio yields "2"; no checked radio yields
			// "-1". setViewValue reads the index the same way.
			ViewGroup viewGroup = (ViewGroup)view;
			int idx = -1;
			int nChildCount = viewGroup.getChildCount();
			for (int i = 0; i < nChildCount; i++) {
				View child = viewGroup.getChildAt(i);
				if (child instanceof RadioButton && ((RadioButton)child).isChecked()) {
					idx = i;
					return Integer.toString(idx);
				}
			}
			return Integer.toString(idx);
		} else if(view instanceof RadioButton) {
			strText = ((RadioButton)view).isChecked() ? "1" : "0";
		} else if(view instanceof CheckedTextView) {
			strText = ((CheckedTextView)view).isChecked() ? ((CheckedTextView)view).getText().toString() : "";
		} else if(view instanceof Spinner) {
			strText = IntentParamUtils.toStr( ((Spinner) view).getSelectedItemPosition() );
		} else if(view instanceof Button) {
			strText = ((Button)view).getText().toString();
		} else if(view instanceof TextView) {
			strText = ((TextView)view).getText().toString();
		} else {
			// Views that are not text widgets can expose a value through the item_value attribute
			// of a string tag; otherwise they yield "".
			Object tag = view.getTag();
			if(tag instanceof String) {
				String itemValue = getTagAttribute(tag, "item_value");
				if(itemValue != null) {
					return itemValue;
				}
			}
			strText = "";
		}
		return strText;
	}

	/**
	 * Replaces each ${VIEW[name]} with the current value of the view that findViewByResName finds
	 * in the activity; a name with no matching view becomes "". Only the "]}" end tag is
	 * processed, and for any other end tag the string comes back unchanged.
	 */
	public static String replaceViewPlaceholders(Activity activity, String strValue, String strBeginTag, String strEndTag, boolean urlEncoding) {
		if(strValue == null || "".equals(strValue) ||  strValue.indexOf(strBeginTag) < 0) {
			return strValue;
		}
		// Each pass searches from the start of the string for the begin tag and the first "]}"
		// after it, then splices in the value. The loop ends when no begin tag is left or a begin
		// tag has no closing "]}".
		while( strValue.indexOf(strBeginTag) >= 0 && "]}".equals(strEndTag) ) {
			int idxBegin = strValue.indexOf(strBeginTag);
			if(idxBegin == -1) {
				break;
			}
			int idxEnd = strValue.indexOf("]}", idxBegin);
			if(idxEnd <= idxBegin) {
				break;
			}
			if(idxEnd > idxBegin) {
				String attName = strValue.substring(idxBegin+strBeginTag.length(), idxEnd);
				View view = findViewByResName(activity, attName);
				String attValue;
				if(view != null) {
					attValue = getViewValue(activity, view);
				} else {
					attValue = null;
				}
				if(attValue == null) {
					attValue = "";
				}
				// URL encoding is applied only to values that contain '%'; other values go in
				// unencoded even when urlEncoding is true.
				if(urlEncoding) {
					if(attValue.indexOf('%') >= 0) {
						attValue = NetRequest.encodeUtf8(attValue);
					}
				}
				strValue = strValue.substring(0, idxBegin) + attValue + strValue.substring(idxEnd+2);
				continue;
			}
		}
		// indexOf is case-sensitive but the pattern is CASE_INSENSITIVE. A token such as
		// ${view[x]} survives the loop and is removed here when its name holds only word
		// characters, '|' or CJK unified ideographs.
		if( strValue.indexOf(strBeginTag) >= 0 && "]}".equals(strEndTag) ) {
			String strPattern;
			try {
				strPattern = Pattern.quote(strBeginTag) + "([\\w|\\u4e00-\\u9fa5]+)" + Pattern.quote(strEndTag);
				Pattern r = Pattern.compile(strPattern, Pattern.CASE_INSENSITIVE);
				Matcher m = r.matcher(strValue);
				strValue = m.replaceAll("");
			} catch (Throwable e) {
				e.printStackTrace();
			}
		}
		return strValue;
	}

	/**
	 * Renders the template, then applies the view's date_format or number_format tag attributes to
	 * the result. With a null view, only the rendered text is returned.
	 */
	public static String renderTextForView(Context context, View view, String objValue, Object objMap, Map objHiddenFields) {
		String textValue = renderTemplateFully(context, objValue, objMap, objHiddenFields, false);
		if (view != null) {
			return formatValueForView(textValue, view);
		}
		return textValue;
	}

	/**
	 * Same as renderTemplateFully without URL encoding.
	 */
	public static String renderTemplate(Context context, String objValue, Object objMap, Map objHiddenFields) {
		return renderTemplateFully(context, objValue, objMap, objHiddenFields, false);
	}

	/**
	 * Runs a fixed chain of substitutions over the text. Because each pass sees the output of the
	 * earlier ones, a value inserted early that itself contains a later kind of placeholder is
	 * expanded too; for example, a GPARAM value holding ${MAIN[ID]} is filled by the MAIN pass.
	 * Text with no "${" or "$[[" is returned as is.
	 */
	public static String renderTemplateFully(Context context, String textValue, Object objMap, Map objHiddenFields, boolean isURLEncoding) {
		if(containsPlaceholder(textValue)) {
			// Clock values come first, and each token is replaced everywhere it occurs.
			if(textValue.indexOf("${DATE}") >= 0) {
				textValue = replaceLiteral(textValue, "${DATE}", IntentParamUtils.getCurDate(), isURLEncoding);
			}

			if(textValue.indexOf("${TIME}") >= 0) {
				textValue = replaceLiteral(textValue, "${TIME}", IntentParamUtils.getCurTime(), isURLEncoding);
			}

			if(textValue.indexOf("${NOW}") >= 0) {
				textValue = replaceLiteral(textValue, "${NOW}", IntentParamUtils.getCurDateTime(), isURLEncoding);
			}

			if(textValue.indexOf("${TICK}") >= 0) {
				textValue = replaceLiteral(textValue, "${TICK}", Long.toString(System.currentTimeMillis()), isURLEncoding);
			}

			Map historicalMap = null;
			Map currentVarParams = null;
			Map currentPurviewMap = null;
			Map currentMainMap = null;
			// The "}" end tag makes replaceMapPlaceholders use its literal mode: each user
			// property key K replaces ${K} directly, with no bracket parsing.
			String mapResult = replaceMapPlaceholders(textValue, NetUserApp.curApp().getUserProps(), "${", "}", isURLEncoding);
			// GPARAM is resolved before the server URL tokens, resources, preferences and views.
			mapResult = replaceMapPlaceholders(mapResult, NetUserApp.curApp().getGParamMap(), "${GPARAM[", "]}", isURLEncoding);
			if(mapResult.indexOf("${CONTEXTPATH}") >= 0) {
				mapResult = replaceLiteral(mapResult, "${CONTEXTPATH}", NetUserApp.getCtServerUrl_ne(), isURLEncoding);
			}

			if(mapResult.indexOf("${CVURL}") >= 0) {
				mapResult = replaceLiteral(mapResult, "${CVURL}", NetUserApp.getCtServerCvUrl(), isURLEncoding);
			}

			if(mapResult.indexOf("${CVTURL}") >= 0) {
				mapResult = replaceLiteral(mapResult, "${CVTURL}", NetUserApp.getCtServerCvtUrl(), isURLEncoding);
			}

			mapResult = replaceResourceStrings(context, mapResult, "${RESSTR[", "]}", isURLEncoding);
			mapResult = replaceSharePrefPlaceholders(context, mapResult, "${SHAREPREF[", "]}", isURLEncoding);
			// ${VIEW[...]} is resolved only when the context is an Activity, because it needs
			// findViewById; with any other context those tokens remain.
			if(context instanceof Activity) {
				mapResult = replaceViewPlaceholders((Activity)context, mapResult, "${VIEW[", "]}", isURLEncoding);
			}

			// A CellView supplies its id, name, current item id and title. Its data becomes the
			// MAIN map, its paramMap and purviewMap feed PARAM and PURVIEW, and the map under
			// CV_HISTMAP in its data feeds HIST.
			if(objMap instanceof CellView) {
				CellView cellView = (CellView) objMap;
				mapResult = replaceLiteral(mapResult, "${CELLVIEWID}", IntentParamUtils.toStr(cellView.cellViewId), isURLEncoding);
				mapResult = replaceLiteral(mapResult, "${CELLVIEWNAME}", cellView.cellViewName, isURLEncoding);
				mapResult = replaceLiteral(mapResult, "${CURITEMID}", IntentParamUtils.toStr(cellView.itemId), isURLEncoding);
				mapResult = replaceLiteral(mapResult, "${TITLE}", cellView.getTitle(), isURLEncoding);
				Map cellData = cellView.getData();
				currentVarParams = cellView.paramMap;
				currentPurviewMap = cellView.purviewMap;
				// Without explicit hidden fields, MAP reads the cell data as well, so ${MAP[x]}
				// and ${MAIN[x]} give the same value.
				if(objHiddenFields == null) {
					objHiddenFields = cellData;
				}
				historicalMap = JsonUtils.toMap(cellData.get("CV_HISTMAP"));
				currentMainMap = cellData;
			} else {
				// Without a CellView, MAIN and MAP both read objHiddenFields, and the PARAM,
				// PURVIEW and HIST passes are skipped, so those tokens stay in the text.
				currentMainMap = objHiddenFields;
			}
			if(currentVarParams != null) {
				mapResult = replaceMapPlaceholders(mapResult, currentVarParams, "${PARAM[", "]}", isURLEncoding);
			}
			// The earlier "${...}" pass reads NetUserApp.curApp().getUserProps(), while
			// ${USER[...]} reads UserApp.curApp().getUserProps().
			if(UserApp.curApp().getUserProps() != null) {
				mapResult = replaceMapPlaceholders(mapResult, UserApp.curApp().getUserProps(), "${USER[", "]}", isURLEncoding);
			}
			if(currentMainMap != null) {
				mapResult = replaceMapPlaceholders(mapResult, currentMainMap, "${MAIN[", "]}", isURLEncoding);
			}
			if(objHiddenFields != null) {
				mapResult = replaceMapPlaceholders(mapResult, objHiddenFields, "${MAP[", "]}", isURLEncoding);
			}
			if(currentPurviewMap != null) {
				mapResult = replaceMapPlaceholders(mapResult, currentPurviewMap, "${PURVIEW[", "]}", isURLEncoding);
			}
			if(historicalMap != null) {
				mapResult = replaceMapPlaceholders(mapResult, historicalMap, "${HIST[", "]}", isURLEncoding);
			}
			String result;
			// $[[...]] expressions are evaluated last, so they operate on text whose placeholders
			// are already filled.
			if(mapResult.indexOf("$[[") >= 0) {
				result = decodeCellUrls(mapResult, isURLEncoding);
			} else {
				result = mapResult;
			}
			return result;
		} else {
			return textValue;
		}
	}

	/**
	 * Replaces each ${SHAREPREF[name]} with the stored preference value, with "" as the default.
	 * It uses the same scan, splice and cleanup steps as replaceViewPlaceholders.
	 */
	public static String replaceSharePrefPlaceholders(Context context, String strValue, String strBeginTag, String strEndTag, boolean urlEncoding) {
		if(strValue == null || "".equals(strValue) ||  strValue.indexOf(strBeginTag) < 0) {
			return strValue;
		}
		while( strValue.indexOf(strBeginTag) >= 0 && "]}".equals(strEndTag) ) {
			int idxBegin = strValue.indexOf(strBeginTag);
			if(idxBegin == -1) {
				break;
			}
			int idxEnd = strValue.indexOf("]}", idxBegin);
			if(idxEnd <= idxBegin) {
				break;
			}
			if(idxEnd > idxBegin) {
				String attName = strValue.substring(idxBegin+strBeginTag.length(), idxEnd);
				String attValue = NetUserApp.curApp().getSharePrefParamValue(attName, "");
				if(urlEncoding) {
					if(attValue.indexOf('%') >= 0) {
						attValue = NetRequest.encodeUtf8(attValue);
					}
				}
				strValue = strValue.substring(0, idxBegin) + attValue + strValue.substring(idxEnd+2);
				continue;
			}
		}
		if( strValue.indexOf(strBeginTag) >= 0 && "]}".equals(strEndTag) ) {
			String strPattern;
			try {
				strPattern = Pattern.quote(strBeginTag) + "([\\w|\\u4e00-\\u9fa5]+)" + Pattern.quote(strEndTag);
				Pattern r = Pattern.compile(strPattern, Pattern.CASE_INSENSITIVE);
				Matcher m = r.matcher(strValue);
				strValue = m.replaceAll("");
			} catch (Throwable e) {
				e.printStackTrace();
			}
		}
		return strValue;
	}

	// A string tag holds one name=value pair per line
	public static String getTagAttribute(Object objTag, String attName) {
		if(objTag == null || !(objTag instanceof String)) {
			return null;
		}
		String strTag = (String)objTag;
		if(strTag == null || attName == null || attName.length() == 0) {
			return null;
		}
		// Wrapping the tag in line breaks lets the first and the last line match the same
		// "\nname=" search. The match is case-sensitive, and the first matching line wins.
		strTag = "\n" + strTag + "\n";
		int idx = strTag.indexOf("\n" + attName + "=");
		if(idx != -1) {
			// The value runs to the next line break, so "name=" with nothing after it gives "",
			// unlike an absent name, which gives null. For example, "a=1\nitem_value=42" gives
			// "42".
			String sub = strTag.substring(idx + 1 + attName.length() + 1);
			int idxEol = sub.indexOf("\n");
			if(idxEol != -1) {
				sub = sub.substring(0, idxEol);
			}
			return sub;
		} else {
			return null;
		}
	}

	/**
	 * Only a value that both starts with $[[ and ends with ]] is trimmed, by two characters at
	 * each end; any other value is returned as is.
	 */
	public static String unwrapCellExpression(String value) {
		if(value.startsWith("$[[") && value.endsWith("]]")) {
			value = value.substring(2, value.length() - 2);
		}
		return value;
	}

	/**
	 * Only a String tag that is not empty is consulted. date_format applies when
	 * DateUtils.parseDate accepts the value; number_format then runs on the result of that step.
	 */
	public static String formatValueForView(String value, View view) {
		if(view != null && value != null && value.length() != 0) {
			Object objTag = view.getTag();
			if(objTag instanceof String) {
				if(!TextUtils.isEmpty((String)objTag)) {
					String formatPattern = getTagAttribute(objTag, "date_format");
					if(formatPattern != null && formatPattern.length() > 0) {
						Date date = DateUtils.parseDate(value);
						if(date != null) {
							value = IntentParamUtils.formatDate(date, formatPattern);
						}
					}
					// The value is parsed to a double and passed to String.format, so the pattern
					// needs a floating-point conversion: with %.2f a value parsed as 3.5 becomes
					// "3.50", while %d throws IllegalFormatConversionException.
					formatPattern = getTagAttribute(objTag, "number_format");
					if(formatPattern != null && formatPattern.length() > 0) {
						double number = IntentParamUtils.parseDouble(value);
						value = String.format(formatPattern, number);
					}
				}
			}
		}
		return value;
	}

	/**
	 * Replaces every occurrence of key. A null body gives null.
	 */
	public static String replaceLiteral(String body, String key, String value, boolean urlEncoding) {
		String resultBuffer;
		if(body == null) {
			resultBuffer = null;
		} else {
			if(body.indexOf(key) >= 0) {
				try {
					// Any Throwable during replacement, such as the NullPointerException
					// String.replace throws for a null value, is printed, and the body is returned
					// unchanged.
					if(urlEncoding) {
						if(value != null && value.indexOf('%') >= 0) {
							value = NetRequest.encodeUtf8(value);
						}
					}
					body = body.replace(key, value);
				} catch (Throwable e) {
					e.printStackTrace();
				}
			}
			resultBuffer = body;
		}
		return resultBuffer;
	}

	/**
	 * Works in two modes chosen by the end tag. With "]}", it parses bracketed names, including
	 * dotted paths. With any other end tag, it replaces begin+key+end literally for each key in
	 * the map. A null string gives null; a null map or a string without the begin tag is returned
	 * unchanged.
	 */
	public static String replaceMapPlaceholders(String strValue, Map context, String strBeginTag, String strEndTag, boolean urlEncoding) {
		if(strValue != null) {
			if("".equals(strValue) || context == null || strValue.indexOf(strBeginTag) < 0) {
				return strValue;
			}
			String attName;
			int idxBegin;
			int idxEnd;
			String attSubName;
			// Every token found is replaced, with "" when nothing resolves, so each pass removes
			// one begin tag and the loop moves forward.
			if( strValue.indexOf(strBeginTag) >= 0 && "]}".equals(strEndTag) ) {
				while(true) {
					idxBegin = strValue.indexOf(strBeginTag);
					if(idxBegin == -1) {
						break;
					}
					idxEnd = strValue.indexOf("]}", idxBegin);
					if(idxEnd <= idxBegin) {
						break;
					}

					if(idxEnd > idxBegin) {
						attName = strValue.substring(idxBegin+strBeginTag.length(), idxEnd);
						if(strBeginTag.equals("${PARAM[") && !context.containsKey(attName) && !attName.startsWith("PARAM_")) {
							attName = "PARAM_" + attName;
						}
						String attValue;
						if(attName.indexOf('.') == -1) {
							if(!context.containsKey(attName) && context.containsKey(attName.toUpperCase())) {
								attName = attName.toUpperCase();
							} else if(!context.containsKey(attName) && context.containsKey("DataBand_" + attName)) {
								attName = "DataBand_" + attName;
							}
							// A List bound to a plain name renders as "", since a list has no
							// single text form here.
							Object objBind = lookupDropdownValue(context, attName, strBeginTag);
							if(objBind == null) {
								attValue = "";
							} else if(objBind instanceof List) {
								attValue = "";
							} else {
								attValue = IntentParamUtils.toStr(objBind);
							}
						} else {
							Map mapResult = parseResultPath(context, attName);
							if (mapResult != null) {
								attSubName = (String)mapResult.get("RESULT_KEY");
								List resultList = (List)mapResult.get("RESULT_LIST");
								Map resultMap = (Map)mapResult.get("RESULT_MAP");
								// When the path ends in a list, the key is read from each item and
								// the results are joined with commas. For example,
								// ORDER.LINES.PRICE over lines [{PRICE:2},{PRICE:5},{QTY:1}] gives
								// "2,5", and items without the key are skipped.
								if(resultList != null) {
									if("COUNT".equalsIgnoreCase(attSubName)) {
										attValue = Integer.toString(resultList.size());
									} else {
										attValue = "";
										resultList = JsonUtils.toList(resultList);
										for(Iterator itVal = resultList.iterator(); itVal.hasNext();) {
											Map item = (Map) itVal.next();
											if(item.containsKey(attSubName)) {
												if(attValue.length() > 0) {
													attValue += ",";
												}
												attValue += IntentParamUtils.toStr(item.get(attSubName));
											}
										}
									}
								} else if(resultMap != null) {
									Object objBind = lookupDropdownValue(resultMap, attSubName, strBeginTag);
									if(objBind == null) {
										attValue = "";
									} else if(objBind instanceof List) {
										attValue = "";
									} else {
										attValue = IntentParamUtils.toStr(objBind);
									}
								} else {
									attValue = null;
								}
							} else {
								attValue = null;
							}
						}
						if(attValue == null) {
							attValue = "";
						}
						if(urlEncoding) {
							if(attValue.indexOf('%') >= 0) {
								attValue = NetRequest.encodeUtf8(attValue);
							}
						}
						strValue = strValue.substring(0, idxBegin) + attValue + strValue.substring(idxEnd+2);
					}
				}
			} else {
				// Literal mode: keys are cast to String, so the map must hold String keys. A null
				// value becomes "", a Date is formatted as yyyy-MM-dd HH:mm:ss, and any other
				// value uses toString().
				Set entrySet = context.keySet();
				Iterator itContext = entrySet.iterator();
				while(itContext.hasNext()) {
					attName = (String) itContext.next();
					Object objVal = context.get(attName);
					if(objVal instanceof String) {
						attSubName = (String)objVal;
					} else if(objVal == null) {
						attSubName = "";
					} else if(objVal instanceof Date) {
						attSubName = IntentParamUtils.formatDate((Date)objVal, "yyyy-MM-dd HH:mm:ss");
					} else {
						attSubName = objVal.toString();
					}
					strValue = replaceLiteral(strValue, strBeginTag+attName+strEndTag, attSubName, urlEncoding);
				}
			}
			// This removes leftovers that differ only in letter case from the begin tag, because
			// the regex ignores case and indexOf does not.
			if( strValue.indexOf(strBeginTag) >= 0 && "]}".equals(strEndTag) ) {
				String strPattern;
				try {
					strPattern = Pattern.quote(strBeginTag) + "([\\w|\\u4e00-\\u9fa5]+)" + Pattern.quote(strEndTag);
					Pattern r = Pattern.compile(strPattern, Pattern.CASE_INSENSITIVE);
					Matcher m = r.matcher(strValue);
					strValue = m.replaceAll("");
				} catch (Throwable e) {
					e.printStackTrace();
				}
			}
		}
		return strValue;
	}

	/**
	 * Evaluates each $[[expr]] with ExpressionEvaluator.evaluateExpression and splices the result
	 * in place. Processing stops at the first $[[ that has no closing ]] after it, and the rest of
	 * the text is left as is. For example, "a$[[1+2]]b" becomes "a", then the evaluated result of
	 * "1+2", then "b".
	 */
	public static String decodeCellUrls(String strValue, boolean urlEncoding) {
		if(strValue == null || "".equals(strValue) ||  strValue.indexOf("$[[") < 0) {
			return strValue;
		}
		int idxBegin;
		while( (idxBegin = strValue.indexOf("$[[")) >= 0 ) {
			// The closing ]] is the first one after the opening, so an expression cannot itself
			// contain ]].
			int idxEnd = strValue.indexOf("]]", idxBegin);
			if(idxEnd >= 0) {
				String prefix = strValue.substring(0, idxBegin);
				String varValue = strValue.substring(idxBegin+3, idxEnd);
				String suffix = strValue.substring(idxEnd+2);
				// In URL mode, expression text that contains '%' is decoded before evaluation, and
				// every result is encoded again, whether or not the input was encoded.
				if(urlEncoding) {
					if(varValue.indexOf('%') >= 0) {
						varValue = NetRequest.decodeUtf8(varValue);
					}
				}
				String evalResult = ExpressionEvaluator.evaluateExpression(varValue);
				if(urlEncoding) {
					evalResult = NetRequest.encodeUtf8(evalResult);
				} else {
					// Outside URL mode, the two fixed escape sequences in the result become plain
					// commas. replace() treats '^' literally here, where a regex would read it as
					// an anchor.
					evalResult = evalResult.replace("^EF^BC^8C", ",").replaceAll("%EF%BC%8C", ",");
				}
				strValue = prefix + evalResult + suffix;
			} else {
				break;
			}
		}
		return strValue;
	}

	/**
	 * Walks from view up through its parents and returns the first Map tag found, converted by
	 * JsonUtils.toMap. It returns null when the walk reaches a parent that is not a View.
	 */
	public static Map findTagMap(View view) {
		Map map = null;
		while(view != null) {
			if(view.getTag() != null && view.getTag() instanceof Map) {
				map = JsonUtils.toMap(view.getTag());
				break;
			}
			Object objParent = view.getParent();
			if(!(objParent instanceof View)) {
				break;
			}
			view = (View)objParent;
		}
		return map;
	}

	// Walks a dotted path such as A.ITEMS[2].B through nested maps and lists
	public static Map parseResultPath(Map map, String atts) {
		Map resultMap = null;
		if(map == null || atts == null || "".equals(atts)) {
			return null;
		}
		atts = new String(atts);
		List resultList = null;
		while(atts.indexOf('.') > 0 && (map == null || map.get(atts) == null)) {
			String att = atts.indexOf('.') > 0 ? atts.substring(0, atts.indexOf('.')) : atts;
			atts = atts.indexOf('.') > 0 ? atts.substring(atts.indexOf('.')+1) : "";
			if(map != null) {
				Object objBind = map.get(att);
				// DataBand_<seg> is used only when the plain segment is absent as a key, not when
				// it is present with a null value.
				if(objBind == null && !map.containsKey(att) && map.containsKey("DataBand_" + att)) {
					objBind = map.get("DataBand_" + att);
				}
				if(objBind instanceof Map) {
					map = JsonUtils.toMap(objBind);
					resultList = null;
				} else if(objBind instanceof List) {
					resultList = (List)objBind;
					map = null;
				} else {
					return null;
				}
			} else if(resultList != null) {
				Object objBind;
				int idx = -1;
				// Inside a list, the only accepted segment is ITEMS[n] with a 1-based n. For
				// example, ORDER.LINES.ITEMS[2].PRICE takes the second line's map and leaves key
				// PRICE. Any other segment, or an n out of range, returns null.
				if(att.indexOf("ITEMS[") == 0 && att.lastIndexOf(']') == att.length()-1) {
					idx = IntentParamUtils.parseInt(att.substring(6, att.length()-1));
					if(idx >= 1 && idx <= resultList.size()) {
						objBind = resultList.get((int)idx-1);
					} else {
						objBind = null;
					}
				} else {
					objBind = null;
				}
				if(objBind instanceof Map) {
					map = JsonUtils.toMap(objBind);
					resultList = null;
				} else if(objBind instanceof List) {
					resultList = (List)objBind;
					map = null;
				} else {
					return null;
				}
			} else {
				return null;
			}
		}
		// The result holds either RESULT_LIST or RESULT_MAP, together with RESULT_KEY set to the
		// last segment; for a map, that key gets the DataBand_ fallback too.
		resultMap = new HashMap();
		if(resultList != null) {
			resultMap.put("RESULT_LIST", resultList);
			resultMap.put("RESULT_KEY", atts);
		} else if(map != null) {
			resultMap.put("RESULT_MAP", map);
			if(!map.containsKey(atts) && map.containsKey("DataBand_" + atts)) {
				atts = "DataBand_" + atts;
			}
			resultMap.put("RESULT_KEY", atts);
		} else {
			resultMap = null;
		}
		return resultMap;
	}

	/**
	 * Renders the tree depth-first: first the view's own placeholder text, then the attributes of
	 * its string tag, then each child. saveViewTemplates must run before the first bind, because
	 * rendering overwrites the placeholder text it captures.
	 */
	public static void bindViewTree(Activity activity, View view, CellViewListeners cellViewListeners, Object objValue, Map objSubValue) {
		if(view == null) {
			return;
		}
		// Only text that still contains placeholders is rendered, so a second bind changes nothing
		// unless restoreSavedTags has put the templates back.
		renderViewText(activity, view, objValue, objSubValue);
		if (view.getTag() != null) {
			Object objTag = view.getTag();
			if (objTag instanceof String) {
				applyViewAttributes(activity, view, cellViewListeners, objValue, objSubValue);
			}
		}
		if(view instanceof ViewGroup) {
			int nChildCount = ((ViewGroup) view).getChildCount();
			for(int i=0; i<nChildCount; i++) {
				bindViewTree(activity, ((ViewGroup) view).getChildAt(i), cellViewListeners, objValue, objSubValue);
			}
		}
	}

	/**
	 * objValue is the CellView or other object passed through to rendering, and objMap is the
	 * field map. Each result also goes through the view's date_format or number_format. The
	 * instanceof order follows the subclass rule described in getViewValue.
	 */
	public static void renderViewText(Activity activity, View view, Object objValue, Map objMap) {
		String strText;
		if(view instanceof EditText) {
			strText = ((EditText)view).getText().toString();
			if(containsPlaceholder(strText)) {
				String text = renderTextForView(activity, view, strText, objValue, objMap);
				((EditText)view).setText(text);
			}
		} else if(view instanceof ToggleButton) {
			strText = ((ToggleButton)view).getTextOn().toString();
			if(containsPlaceholder(strText)) {
				String text = renderTextForView(activity, view, strText, objValue, objMap);
				((ToggleButton)view).setTextOn(text);
			}
			strText = ((ToggleButton)view).getTextOff().toString();
			if(containsPlaceholder(strText)) {
				String text = renderTextForView(activity, view, strText, objValue, objMap);
				((ToggleButton)view).setTextOff(text);
			}
		} else if(view instanceof CheckBox) {
			strText = ((CheckBox)view).getText().toString();
			if(containsPlaceholder(strText)) {
				String text = renderTextForView(activity, view, strText, objValue, objMap);
				((CheckBox)view).setText(text);
			}
		} else if(view instanceof RadioButton) {
			strText = ((RadioButton)view).getText().toString();
			if(containsPlaceholder(strText)) {
				String text = renderTextForView(activity, view, strText, objValue, objMap);
				((RadioButton)view).setText(text);
			}
		} else if(view instanceof CheckedTextView) {
			strText = ((CheckedTextView)view).getText().toString();
			if(containsPlaceholder(strText)) {
				String text = renderTextForView(activity, view, strText, objValue, objMap);
				((CheckedTextView)view).setText(text);
			}
		} else if(view instanceof Button) {
			strText = ((Button)view).getText().toString();
			if(containsPlaceholder(strText)) {
				String text = renderTextForView(activity, view, strText, objValue, objMap);
				((Button)view).setText(text);
			}
		} else if(view instanceof TextView) {
			strText = ((TextView)view).getText().toString();
			if(containsPlaceholder(strText)) {
				String text = renderTextForView(activity, view, strText, objValue, objMap);
				// Only plain TextViews interpret <html>...</html> text as HTML; buttons and
				// editable fields always get the literal text.
				if(isHtmlText(text)) {
					((TextView)view).setText(Html.fromHtml(text));
				} else {
					((TextView)view).setText(text);
				}
			}
		}
	}

	/**
	 * A visibility of 1 shows the view; any other value hides it with GONE.
	 */
	public static void setVisibilityByName(Activity activity, View view, String name, int visibility) {
		View subView = findViewByName(activity, view, name);
		if (subView != null) {
			if (visibility == 1) {
				subView.setVisibility(View.VISIBLE);
			} else {
				subView.setVisibility(View.GONE);
			}
		}
		// The same name is then applied at each ancestor level. findViewByName falls back to an
		// activity-wide search, so each level can reach a view outside the current scope.
		while(view != null) {
			Object objParent = view.getParent();
			if(objParent == null) break;
			// For a ListView ancestor, the named view is set in every row the list currently holds
			// as a child.
			if(objParent instanceof ListView) {
				for(int i=0; i<((ListView)objParent).getChildCount(); i++) {
					subView = ((ListView)objParent).getChildAt(i);
					if(subView == null) continue;
					subView = findViewByName(activity, ((ListView)objParent).getChildAt(i), name);
					if (subView != null) {
						if (visibility == 1) {
							subView.setVisibility(View.VISIBLE);
						} else {
							subView.setVisibility(View.GONE);
						}
					}
				}
				view = (View)objParent;
				continue;
			} else if(objParent instanceof View) {
				view = (View)objParent;
				subView = findViewByName(activity, view, name);
				if (subView != null) {
					if (visibility == 1) {
						subView.setVisibility(View.VISIBLE);
					} else {
						subView.setVisibility(View.GONE);
					}
				}
				continue;
			} else {
				break;
			}
		}
	}

	/**
	 * view.getTag() is cast to String, so the view's tag must be null or a String. The item text
	 * is rendered and shown through setViewValue; when the tag already carries item_value, the
	 * rendered text is stored there as well.
	 */
	public static void setViewItemValue(Activity activity, View view, String itemName, Object itemValue, Object objValue, Map objMap) {
		String textValue = renderTextForView(activity, view, IntentParamUtils.toStr(itemValue), objValue, objMap);
		setViewValue(view, textValue);
		if((String) view.getTag() != null && getTagAttribute(view.getTag(), "item_value") != null) {
			textValue = renderTextForView(activity, view, IntentParamUtils.toStr(itemValue), objValue, objMap);
			setTagAttribute(view, "item_value", textValue);
		}
	}

	/**
	 * Each idvalue parameter has the form name:template. The rendered template is saved to shared
	 * preferences under name; for example, LAST_ID:${MAIN[ID]} stores the rendered id. Entries
	 * without a colon, or with the colon first, are skipped.
	 */
	public static void applyIdValues(Activity activity, View view, String onLoadAction, Object objValue, Map objMap) {
		String actionParam;
		// The loop ends only when getUrlParam returns null, so the two-argument setUrlParam call
		// must remove or advance past the parameter just read.
		for(; (actionParam=UrlActionHandler.getUrlParam(onLoadAction, "idvalue")) != null; onLoadAction=UrlActionHandler.setUrlParam(onLoadAction, "idvalue")) {
			int idx = actionParam.indexOf(':');
			if(idx > 0) {
				String varName;
				String varValue;
				varName = actionParam.substring(0, idx);
				varValue = actionParam.substring(idx+1);
				String text = renderTemplate(activity, varValue, objValue, objMap);
				NetUserApp.curApp().setSharePrefParamValue(varName, text);
			}
		}
	}

	/**
	 * idvalue entries set the value of the named view. idtag entries replace the named view's tag
	 * and then apply its attributes. All idvalue entries are processed before any idtag entry.
	 */
	public static void applyIdValueAndTags(Activity activity, View view, String onLoadAction, Object objValue, Map objMap, CellViewListeners cellViewListeners) {
		String actionParam;
		for(; (actionParam = UrlActionHandler.getUrlParam(onLoadAction, "idvalue")) != null; onLoadAction = UrlActionHandler.setUrlParam(onLoadAction, "idvalue")) {
			int idx = actionParam.indexOf(':');
			if (idx > 0) {
				String idName = actionParam.substring(0, idx);
				String idValue = actionParam.substring(idx+1);
				View viewNamed = findViewByName(activity, view, idName);
				if(viewNamed != null) {
					// The literal text 0x0D,0x0A stands for a line break in the value, so
					// "a0x0D,0x0Ab" becomes "a", a newline, then "b".
					idValue = idValue.replaceAll("0x0D,0x0A", "\n");
					setViewItemValue(activity, viewNamed, idName, idValue, objValue, objMap);
				}
			}
		}
		// The tag text is stored unrendered; applyViewAttributes renders each attribute it reads.
		while((actionParam = UrlActionHandler.getUrlParam(onLoadAction, "idtag")) != null) {
			int idx = actionParam.indexOf(':');
			if(idx > 0) {
				String idName = actionParam.substring(0, idx);
				String idValue = actionParam.substring(idx+1);
				View viewNamed = findViewByName(activity, view, idName);
				if(viewNamed != null) {
					viewNamed.setTag(idValue);
					applyViewAttributes(activity, viewNamed, cellViewListeners, objValue, objMap);
				}
			}
			onLoadAction = UrlActionHandler.setUrlParam(onLoadAction, "idtag");
		}
	}

	/**
	 * Fills valMap with name:template entries from idvalue parameters; a null valMap does nothing.
	 */
	public static void collectIdValues(Activity activity, View view, String onLoadAction, Object objValue, Map objMap, Map valMap, boolean urlEncoding) {
		if(valMap == null) {
			return;
		}
		String actionParam;
		for(; (actionParam = UrlActionHandler.getUrlParam(onLoadAction, "idvalue")) != null; onLoadAction = UrlActionHandler.setUrlParam(onLoadAction, "idvalue") ) {
			int idx = actionParam.indexOf(':');
			if(idx > 0) {
				String varName;
				String varValue;
				varName = actionParam.substring(0, idx);
				varValue = actionParam.substring(idx+1);
				if(!urlEncoding) {
					valMap.put(varName, renderTemplate(activity, varValue, objValue, objMap));
				} else {
					// With urlEncoding, the stored value is the raw object from
					// resolveCellPlaceholders, which may be a List, a Map, null, or the unchanged
					// text, rather than a rendered String.
					valMap.put(varName, resolveCellPlaceholders(activity, varValue, objValue, objMap));
				}
			}
		}
	}

	/**
	 * Records each view with a positive id under VAL_<id> (its current value) and TAG_<id> (its
	 * item_value attribute); restoreViewValues reads these keys back. Views with the same id
	 * overwrite each other's entries.
	 */
	public static void collectViewValues(Activity activity, View view, Map map) {
		if(view == null) {
			return;
		}
		if(view.getId() > 0) {
			// Views with the history tag or history layout id are skipped together with their
			// whole subtree, because the method returns before the child loop.
			if(view.getId() == UrlActionHandler.getHistoryTagId() || view.getId() == UrlActionHandler.getHistoryLayoutId()) {
				return;
			}
			String attValue = getViewValue(activity, view);
			// Empty values are not stored, so restoring leaves such views unchanged.
			if(attValue != null && attValue.length() > 0) {
				map.put("VAL_" + Integer.toString(view.getId()), attValue);
			}
			if(view.getTag() != null && getTagAttribute(view.getTag(), "item_value") != null) {
				map.put("TAG_" + Integer.toString(view.getId()), getTagAttribute(view.getTag(), "item_value"));
			}
		}
		if(view instanceof ViewGroup) {
			int nChildCount = ((ViewGroup)view).getChildCount();
			for(int i=0; i<nChildCount; i++) {
				collectViewValues(activity, ((ViewGroup)view).getChildAt(i), map);
			}
		}
	}

	/**
	 * Mirrors getViewValue. "1" checks compound buttons, and ToggleButton also accepts "true". A
	 * RadioGroup takes an index over all its children, and a Spinner takes a position. A null
	 * value is treated as "".
	 */
	public static void setViewValue(View view, String strValue) {
		if(strValue == null) {
			strValue = "";
		}
		if(view instanceof EditText) {
			((EditText)view).setText(strValue);
		} else if(view instanceof ToggleButton) {
			((ToggleButton)view).setChecked("1".equals(strValue) || "true".equalsIgnoreCase(strValue));
		} else if(view instanceof CheckBox) {
			((CheckBox)view).setChecked("1".equals(strValue));
		} else if(view instanceof RadioGroup) {
			// A negative index clears the group; an index past the last child, or one that points
			// to a child that is not a RadioButton, changes nothing.
			int idx = IntentParamUtils.parseInt(strValue);
			if (idx < 0) {
				((RadioGroup)view).clearCheck();
			} else {
				ViewGroup viewGroup = (ViewGroup) view;
				if (idx < viewGroup.getChildCount()) {
					View child = viewGroup.getChildAt(idx);
					if (child instanceof RadioButton) {
						((RadioButton)child).setChecked(true);
					}
				}
			}
		} else if(view instanceof RadioButton) {
			((RadioButton)view).setChecked("1".equals(strValue));
		} else if(view instanceof CheckedTextView) {
			((CheckedTextView)view).setText(strValue);
		} else if(view instanceof Spinner) {
			((Spinner) view).setSelection(IntentParamUtils.parseInt(strValue) );
		} else if(view instanceof ImageView) {
			// ImageView (and so ImageButton) state is shown by selection: "1" selects, "" or "0"
			// deselects, and any other value leaves it as it was.
			if("1".equals(strValue)) {
				((ImageView)view).setSelected(true);
			} else {
				if(strValue == null || strValue.length() == 0 || "0".equals(strValue)) {
					((ImageView)view).setSelected(false);
				}
			}
		} else if(view instanceof Button) {
			((Button)view).setText(strValue);
		} else if(view instanceof TextView) {
			if(isHtmlText(strValue)) {
				((TextView)view).setText(Html.fromHtml(strValue));
			} else {
				((TextView)view).setText(strValue);
			}
		}
	}

	/**
	 * Adds or replaces one name=value line in a String tag. A tag of any other type, such as a Map
	 * scope tag, throws AppRuntimeException; a null name does nothing.
	 */
	public static void setTagAttribute(View view, String name, String value) {
		if(name == null) return;
		if(view.getTag() != null && !(view.getTag() instanceof String)) {
			throw new AppRuntimeException("View Tag is in use");
		}
		String strTag = (String)view.getTag();
		if(strTag == null) strTag = "";
		// leading line break so the first attribute is found as well
		String strTagLines = "\n" + strTag;
		int idx = strTagLines.indexOf("\n" + name + "=");
		// For example, tag "a=1\nb=2" with a=9 gives idx 0 and idxEol 4, so the result is
		// "\na=9\nb=2", and stripping the leading break gives "a=9\nb=2". A value with its own
		// line breaks is read back only up to its first break.
		if(idx >= 0) {
			int idxEol = strTagLines.indexOf('\n', ("\n" + name + "=").length()+idx);
			if(idxEol > 0) {
				strTag = strTagLines.substring(0, idx) + "\n" + name + "=" + value + strTagLines.substring(idxEol);
			} else {
				strTag = strTagLines.substring(0, idx) + "\n" + name + "=" + value;
			}
		} else {
			strTag += "\n" + name + "=" + value;
		}
		if(strTag.startsWith("\n")) {
			strTag = strTag.substring(1);
		}
		view.setTag(strTag);
	}

	/**
	 * The search root is the nearest ancestor, or the view itself, whose tag is a Map; without
	 * one, the given view is the root. Only that subtree is searched, and ct_field_<name> is tried
	 * when the plain id is not a known resource.
	 */
	public static View findViewInScope(View view, String name) {
		View viewScope = view;
		while(viewScope != null) {
			if(viewScope.getTag() != null && viewScope.getTag() instanceof Map) {
				view = viewScope;
				break;
			}
			Object objParent = viewScope.getParent();
			if(!(objParent instanceof View)) {
				break;
			}
			viewScope = (View)objParent;
		}
		View viewSub;
		name = TextUtil.toIdName(name);
		int resId = UrlActionHandler.getResId("res://id/" + name);
		if(resId <= 0) {
			resId = UrlActionHandler.getResId("res://id/ct_field_" + name);
		}
		if(resId > 0) {
			viewSub = view.findViewById(resId);
			return viewSub;
		}
		return null;
	}

	/**
	 * Returns the raw object for one placeholder instead of building a string. Priority is MAP,
	 * then MAIN, then PARAM, then GPARAM: each kind present in the text overrides the earlier
	 * ones, even with a null result. For example, "${GPARAM[A]}${MAP[B]}" yields only the value of
	 * B.
	 */
	public static Object resolveCellPlaceholders(Context context, String cellItem, Object objValue, Map objMap) {
		if(!containsPlaceholder(cellItem)) {
			return cellItem;
		}
		Map currentMainMap = null;
		Map currentVarParams = null;
		Map currentFieldMap = objMap;
		if(objValue instanceof CellView) {
			CellView cellView = (CellView) objValue;
			currentMainMap = cellView.getData();
			currentVarParams = cellView.paramMap;
			if(currentFieldMap == null) {
				currentFieldMap = currentMainMap;
			}
		} else {
			currentMainMap = objMap;
		}
		Object gParamValue;
		Object varParamValue;
		Object mainFieldsValue;
		Object fieldsValue;

		// Only the first placeholder of each kind is read. Text with placeholders of none of these
		// four kinds, such as ${DATE}, gives null.
		if(cellItem.indexOf("${GPARAM[") >= 0 && "]}".equals("]}")) {
			gParamValue = resolvePlaceholderValue(cellItem, NetUserApp.curApp().getGParamMap(), "${GPARAM[", "]}");
		} else {
			gParamValue = null;
		}

		if(cellItem.indexOf("${PARAM[") >= 0 && "]}".equals("]}") && currentVarParams != null) {
			varParamValue = resolvePlaceholderValue(cellItem, currentVarParams, "${PARAM[", "]}");
		} else {
			varParamValue = gParamValue;
		}

		if(cellItem.indexOf("${MAIN[") >= 0 && "]}".equals("]}") && currentMainMap != null) {
			mainFieldsValue = resolvePlaceholderValue(cellItem, currentMainMap, "${MAIN[", "]}");
		} else {
			mainFieldsValue = varParamValue;
		}

		// With a CellView and no objMap, MAP falls back to the cell data, so MAP and MAIN resolve
		// against the same map.
		if(cellItem.indexOf("${MAP[") >= 0 && "]}".equals("]}") && currentFieldMap != null) {
			fieldsValue = resolvePlaceholderValue(cellItem, currentFieldMap, "${MAP[", "]}");
		} else {
			fieldsValue = mainFieldsValue;
		}

		return fieldsValue;
	}

	/**
	 * Replaces each ${RESSTR[name]} with the string resource that UrlActionHandler.getStringRes
	 * finds for name. It uses the same scan, splice and cleanup steps as the other bracket
	 * replacers.
	 */
	public static String replaceResourceStrings(Context context, String strValue, String strBeginTag, String strEndTag, boolean urlEncoding) {
		if(strValue == null || "".equals(strValue) ||  strValue.indexOf(strBeginTag) < 0) {
			return strValue;
		}
		while( strValue.indexOf(strBeginTag) >= 0 && "]}".equals(strEndTag) ) {
			int idxBegin = strValue.indexOf(strBeginTag);
			if(idxBegin == -1) {
				break;
			}
			int idxEnd = strValue.indexOf("]}", idxBegin);
			if(idxEnd <= idxBegin) {
				break;
			}
			if(idxEnd > idxBegin) {
				String attName = strValue.substring(idxBegin+strBeginTag.length(), idxEnd);

				String attValue = UrlActionHandler.getStringRes(context, attName);

				if(urlEncoding) {
					if(attValue.indexOf('%') >= 0) {
						attValue = NetRequest.encodeUtf8(attValue);
					}
				}
				strValue = strValue.substring(0, idxBegin) + attValue + strValue.substring(idxEnd+2);
				continue;
			}
		}
		if( strValue.indexOf(strBeginTag) >= 0 && "]}".equals(strEndTag) ) {
			String strPattern;
			try {
				strPattern = Pattern.quote(strBeginTag) + "([\\w|\\u4e00-\\u9fa5]+)" + Pattern.quote(strEndTag);
				Pattern r = Pattern.compile(strPattern, Pattern.CASE_INSENSITIVE);
				Matcher m = r.matcher(strValue);
				strValue = m.replaceAll("");
			} catch (Throwable e) {
				e.printStackTrace();
			}
		}
		return strValue;
	}

	/**
	 * Stores each view's unrendered template under view_value_template and a copy of its tag under
	 * view_tag_saved, for the whole subtree. A view with placeholder text must not have a
	 * non-String tag, or setTagAttribute throws.
	 */
	public static void saveViewTemplates(Activity activity, View view) {
		if(view == null) {
			return;
		}
		// The template is encoded before it goes into the tag, whose values are read only up to a
		// line break; restoreSavedTags decodes it. It is saved before the tag copy is taken, so
		// the copy includes it.
		String originalText = getViewTemplate(activity, view);
		if(originalText != null) {
			originalText = NetRequest.encodeUtf8(originalText);
			setTagAttribute(view, "view_value_template", originalText);
		}
		Object objTag = view.getTag();
		if(objTag instanceof String) {
			// Clearing view_tag_saved first keeps an earlier saved copy from being nested inside
			// the new one when the method runs again on the same view.
			setTagAttribute(view, "view_tag_saved", "");
			originalText = (String) view.getTag();
			originalText = NetRequest.encodeUtf8(originalText);
			setTagAttribute(view, "view_tag_saved", originalText);
		}
		if(view instanceof ViewGroup) {
			int nChildCount = ((ViewGroup) view).getChildCount();
			for(int i=0; i<nChildCount; i++) {
				saveViewTemplates(activity, ((ViewGroup) view).getChildAt(i));
			}
		}
	}

	/**
	 * Attributes are read from the tag captured at entry, so an inittagval that replaces the tag
	 * does not change which attributes the rest of this call applies. cellViewListeners must be
	 * non-null when the tag has edit_target_view or contains "://".
	 */
	public static void applyViewAttributes(Activity activity, View view, CellViewListeners cellViewListeners, Object objValue, Map objMap) {
		Object objTag = view.getTag();
		if(objTag instanceof String) {
			String originalText = (String) objTag;
			if(!TextUtils.isEmpty(originalText)) {
				// initval is rendered here and again inside setViewItemValue before it is shown.
				String initValue = getTagAttribute(objTag, "initval");
				if(initValue != null && initValue.length() > 0) {
					setViewItemValue(activity, view, null, renderTemplate(activity, initValue, objValue, objMap), objValue, objMap);
				}
				String initTagValue = getTagAttribute(objTag, "inittagval");
				if(initTagValue != null && initTagValue.length() > 0) {
					// The whole tag is replaced by the rendered text, which then drives later
					// binds and saves.
					initTagValue = renderTemplate(activity, initTagValue, objValue, objMap);
					if(view != null) {
						view.setTag(initTagValue);
					}
				}
				// Conditions, whether wrapped in $[[...]] or not, are unwrapped, rendered, then
				// evaluated by ExpressionEvaluator.evaluateCondition. The enable_when and
				// selected_when blocks below work the same way.
				String visibilityWhen = getTagAttribute(objTag, "visible_when");
				if(visibilityWhen != null && visibilityWhen.length() > 0) {
					visibilityWhen = unwrapCellExpression(visibilityWhen);
					visibilityWhen = renderTemplate(activity, visibilityWhen, objValue, objMap);
					boolean visible = ExpressionEvaluator.evaluateCondition(visibilityWhen);
					if(visible) {
						view.setVisibility(View.VISIBLE);
					} else {
						view.setVisibility(View.GONE);
					}
				}
				String alignWhen = getTagAttribute(objTag, "enable_when");
				if(alignWhen != null && alignWhen.length() > 0) {
					alignWhen = unwrapCellExpression(alignWhen);
					alignWhen = renderTemplate(activity, alignWhen, objValue, objMap);
					boolean bAlign = ExpressionEvaluator.evaluateCondition(alignWhen);
					if(bAlign) {
						view.setEnabled(true);
					} else {
						view.setEnabled(false);
					}
				}
				String selectedWhen = getTagAttribute(objTag, "selected_when");
				if(selectedWhen != null && selectedWhen.length() > 0) {
					selectedWhen = unwrapCellExpression(selectedWhen);
					selectedWhen = renderTemplate(activity, selectedWhen, objValue, objMap);
					boolean bSelected = ExpressionEvaluator.evaluateCondition(selectedWhen);
					if(bSelected) {
						view.setSelected(true);
					} else {
						view.setSelected(false);
					}
				}
				String focusedWhen = getTagAttribute(objTag, "request_focus");
				if(focusedWhen != null && focusedWhen.length() > 0) {
					focusedWhen = renderTemplate(activity, focusedWhen, objValue, objMap);
					if("1".equals(focusedWhen)) {
						view.requestFocus();
					}
				}
				// Only a URL that is non-empty after rendering is passed to
				// CellViewParamStore.loadImage.
				String initImgUrl = getTagAttribute(objTag, "imgurl");
				if(initImgUrl != null && initImgUrl.length() > 0) {
					initImgUrl = renderTemplate(activity, initImgUrl, objValue, objMap);
					if(initImgUrl.length() > 0) {
						CellViewParamStore.loadImage(activity, view, initImgUrl);
					}
				}
				String targetFieldName = getTagAttribute(objTag, "edit_target_view");
				if(targetFieldName != null && targetFieldName.length() > 0 && view instanceof TextView) {
					((TextView)view).setOnEditorActionListener(cellViewListeners.editorActionListener);
				}
				// Any "://" in the tag adds the click listener unless the tag also mentions imgurl
				// anywhere, so a tag with an image URL never gets one from here.
				if(originalText.indexOf("://") >= 0 && originalText.indexOf("imgurl") < 0) {
					view.setOnClickListener(cellViewListeners.clickListener);
				}
			}
		}
	}

	/**
	 * Reverses getViewTemplate. A ToggleButton expects "on\nTextOff:off", so "Yes
	 * ${A}\nTextOff:No" sets on to "Yes ${A}" and off to "No".
	 */
	public static void setViewText(Activity activity, View view, String strText) {
		if(view instanceof EditText) {
			((EditText)view).setText(strText);
		} else if(view instanceof ToggleButton) {
			// split drops trailing empty parts, so an empty off text yields one part and neither
			// label is set.
			String[] parts = strText.split("\nTextOff:");
			if(parts.length == 2) {
				((ToggleButton)view).setTextOn(parts[0]);
				((ToggleButton)view).setTextOff(parts[1]);
			}
		} else if(view instanceof CheckBox) {
			((CheckBox)view).setText(strText);
		} else if(view instanceof RadioButton) {
			((RadioButton)view).setText(strText);
		} else if(view instanceof CheckedTextView) {
			((CheckedTextView)view).setText(strText);
		} else if(view instanceof Button) {
			((Button)view).setText(strText);
		} else if(view instanceof TextView) {
			if(isHtmlText(strText)) {
				((TextView)view).setText(Html.fromHtml(strText));
			} else {
				((TextView)view).setText(strText);
			}
		}
	}

	/**
	 * Puts back the VAL_<id> and TAG_<id> entries written by collectViewValues, skipping the same
	 * history views and their subtrees.
	 */
	public static void restoreViewValues(Activity activity, View view, Map map) {
		if(view == null) {
			return;
		}
		if(view.getId() > 0) {
			if(view.getId() == UrlActionHandler.getHistoryTagId() || view.getId() == UrlActionHandler.getHistoryLayoutId()) {
				return;
			}
			// Entries are cast to String. An empty VAL is ignored, but a TAG is restored even when
			// empty.
			String attValue = (String) map.get("VAL_" + Integer.toString(view.getId()));
			if(attValue != null && attValue.length() > 0) {
				setViewValue(view, attValue);
			}
			String tagValue = (String) map.get("TAG_" + Integer.toString(view.getId()));
			if(tagValue != null) {
				setTagAttribute(view, "item_value", tagValue);
			}
		}
		if(view instanceof ViewGroup) {
			int nChildCount = ((ViewGroup)view).getChildCount();
			for(int i=0; i<nChildCount; i++) {
				restoreViewValues(activity, ((ViewGroup)view).getChildAt(i), map);
			}
		}
	}

	/**
	 * Checks only for an opening "${" or "$[["; a matching close is not required.
	 */
	public static boolean containsPlaceholder(String strValue) {
		if(strValue == null) {
			return false;
		}
		if(strValue.length() == 0) {
			return false;
		}
		if(strValue.indexOf("${") >= 0 || strValue.indexOf("$[[") >= 0) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Searches scopes that widen upward: a view with a Map tag, then each parent's subtree,
	 * stopping at the first match. Matching uses View.findViewWithTag, which compares tags with
	 * equals().
	 */
	public static View findViewWithTagInAncestors(View view, String tagVal) {
		View viewTag = null;
		while(view != null) {
			if(view.getTag() != null && view.getTag() instanceof Map) {
				viewTag = view.findViewWithTag(tagVal);
				if(viewTag != null) {
					return viewTag;
				}
			}
			Object objParent = view.getParent();
			if (objParent == null) {
				break;
			}
			// When the tag is not found inside a ListView parent, the search moves up past the
			// list and continues from there.
			if(objParent instanceof ListView) {
				viewTag = ((ListView)objParent).findViewWithTag(tagVal);
				if(viewTag == null) {
					for(int i=0; i<((ListView)objParent).getChildCount(); i++) {
						if(((ListView)objParent).getChildAt(i) == null) continue;
						viewTag = ((ListView)objParent).getChildAt(i).findViewWithTag(tagVal);
						if(viewTag != null) break;
					}
					if(viewTag != null) {
						return viewTag;
					}
					view = (View)objParent;
					continue;
				} else {
					break;
				}
			} else if(objParent instanceof View) {
				viewTag = ((View)objParent).findViewWithTag(tagVal);
				if(viewTag == null) {
					view = (View)objParent;
					continue;
				} else {
					break;
				}
			} else {
				break;
			}
		}
		return viewTag;
	}

	/**
	 * Returns a view's text only while it still holds placeholders, so it captures templates only
	 * before rendering. A ToggleButton joins its on and off texts with "\nTextOff:" in the format
	 * setViewText splits.
	 */
	public static String getViewTemplate(Activity activity, View view) {
		String tmpText;
		if(view instanceof EditText) {
			tmpText = ((EditText)view).getText().toString();
			if(containsPlaceholder(tmpText)) {
				return tmpText;
			}
		} else if(view instanceof ToggleButton) {
			String tmpTextOn = ((ToggleButton)view).getTextOn().toString();
			String tmpTextOff = ((ToggleButton)view).getTextOff().toString();
			if(containsPlaceholder(tmpTextOn) || containsPlaceholder(tmpTextOff)) {
				tmpText = tmpTextOn + "\nTextOff:" + tmpTextOff;
				return tmpText;
			}
		} else if(view instanceof CheckBox) {
			tmpText = ((CheckBox)view).getText().toString();
			if(containsPlaceholder(tmpText)) {
				return tmpText;
			}
		} else if(view instanceof RadioButton) {
			tmpText = ((RadioButton)view).getText().toString();
			if(containsPlaceholder(tmpText)) {
				return tmpText;
			}
		} else if(view instanceof CheckedTextView) {
			tmpText = ((CheckedTextView)view).getText().toString();
			if(containsPlaceholder(tmpText)) {
				return tmpText;
			}
		} else if(view instanceof Button) {
			tmpText = ((Button)view).getText().toString();
			if(containsPlaceholder(tmpText)) {
				return tmpText;
			}
		} else if(view instanceof TextView) {
			tmpText = ((TextView)view).getText().toString();
			if(containsPlaceholder(tmpText)) {
				return tmpText;
			}
		}
		return null;
	}

	/**
	 * The check is case-sensitive, so text wrapped in <HTML>...</HTML> is shown literally.
	 */
	public static boolean isHtmlText(String text) {
		boolean flag;
		if(text == null || text.length() == 0 || !text.startsWith("<html>") || !text.endsWith("</html>")) {
			flag = false;
		} else {
			flag = true;
		}
		return flag;
	}

	/**
	 * Undoes saveViewTemplates over a subtree: the saved tag first, then the saved template text.
	 */
	public static void restoreSavedTags(Activity activity, View view) {
		if(view == null) {
			return;
		}

		Object objTag = view.getTag();
		// A Map tag is replaced by its ListView.item.convertView.Tag entry, which is null when
		// that key is absent.
		if(objTag instanceof Map) {
			view.setTag(((Map)objTag).get("ListView.item.convertView.Tag"));
		}

		String originalText = getTagAttribute(view.getTag(), "view_tag_saved");
		if(originalText != null && originalText.length() > 0) {
			originalText = NetRequest.decodeUtf8(originalText);
			view.setTag(originalText);
		}

		// This reads the restored tag, which still holds view_value_template because that was
		// saved before the tag copy was taken.
		originalText = getTagAttribute(view.getTag(), "view_value_template");
		if(originalText != null) {
			originalText = NetRequest.decodeUtf8(originalText);
			setViewText(activity, view, originalText);
		}

		if(view instanceof ViewGroup) {
			int nChildCount = ((ViewGroup)view).getChildCount();
			for(int i=0; i<nChildCount; i++) {
				restoreSavedTags(activity, ((ViewGroup)view).getChildAt(i));
			}
		}
	}
}
