/*
 * Finds URL-like substrings in text and records each one's text and character range.
 * obtainShowText wraps every match in a URLSpan on a SpannableString. The gatherLinks overloads
 * return the raw ranges, or null when nothing matches.
 */
package com.pelmerex.circleuikit.widgets;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.URLSpan;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextLinkHelper {
	
	public static class LinkSpec{
		public String url;
		public int start;
		public int end;
	}
	
	private static final String TAG = TextLinkHelper.class.getSimpleName();
	
	public static SpannableString obtainShowText(String content){
		// Treats null as empty text, so the result is an empty, unlinked SpannableString.
		if(null == content){
			content = "";
		}
		SpannableString spannableString = new SpannableString(content);
		List<LinkSpec> linkList = gatherLinks(spannableString, WEB_URL);
		if(null != linkList){
			for(LinkSpec link:linkList){
                URLSpan urlSpan = new URLSpan(link.url){
                    @Override
                    public void onClick(View widget) {
                        super.onClick(widget);
                    }
                };
				// With INCLUSIVE_EXCLUSIVE, text inserted at the start of a link joins the span,
				// while text inserted at its end does not.
				spannableString.setSpan(urlSpan,link.start,link.end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
			}
		}
		return spannableString;
	}
	
	public static final List<LinkSpec> gatherLinks(String content ) {
		if(null == content){
			// Returns null for null input, and the overload below also returns null when there are
			// no matches.
			return null;
		}
		SpannableString s = new SpannableString(content);
		return gatherLinks(s,WEB_URL);
	}
	//以http、https、rtsp开头的url
	private static String WEB_REG 		        = "(http|https|rtsp)://(([0-9]{1,3})\\.([0-9]{1,3})\\.([0-9]{1,3})\\.([0-9]{1,3})[A-Za-z0-9\\._\\?%&+\\-=/#]*"+"|[A-Za-z0-9\\._\\?%&+\\-=/#]*)"; 
	public static final Pattern WEB_URL			= Pattern.compile(WEB_REG,Pattern.CASE_INSENSITIVE);
	
	
	public static final List<LinkSpec> gatherLinks(Spannable s, Pattern pattern) {  
		ArrayList<LinkSpec> linkSpec = null;  
		Matcher m = pattern.matcher(s);  
	  	while (m.find()) { 
	  		int start = m.start();  
	  		int end = m.end();  
	  		if (linkSpec == null) {  
	  			// The list is created on the first match only, so no match means a null result
	  			// rather than an empty list.
	  			linkSpec = new ArrayList<LinkSpec>();  
	  		}  
	  		LinkSpec oo = new LinkSpec();  
	  		oo.url = s.subSequence(start, end).toString();  
	  		oo.start = start;  
	  		oo.end = end;  
	  		linkSpec.add(oo);  
	  	}  
		return linkSpec;  
	}  
}
