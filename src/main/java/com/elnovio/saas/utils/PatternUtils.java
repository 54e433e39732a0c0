/*
 * Returns whole-pattern matches (group 0) from a message, as all matches, only the last one or
 * only the first one; each method is stateless.
 */
package com.elnovio.saas.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PatternUtils {

    /**
     * Collects every match in order, returning an empty list if nothing matches.
     */
    public List<String> getAllPatterns(String message, Pattern p) {
        List<String> emojis = new ArrayList<>();
        Matcher matcher = p.matcher(message);
        while(matcher.find()) {
            emojis.add(message.subSequence(matcher.start(0), matcher.end(0)).toString());
        }
        return emojis;
    }

    /**
     * Scans the whole message and keeps overwriting the result, so the final match wins; null if
     * nothing matches.
     */
    public String getLastPattern(String message, Pattern p) {
        String lastPattern = null;
        Matcher matcher = p.matcher(message);
        while(matcher.find()) {
            lastPattern = message.subSequence(matcher.start(0), matcher.end(0)).toString();
        }
        return lastPattern;
    }

    /**
     * Stops after one find, so it returns the earliest match, or null if nothing matches.
     */
    public String getFirstPattern(String message, Pattern p) {
        String firstPattern = null;
        Matcher matcher = p.matcher(message);
        if(matcher.find()) {
            firstPattern =  message.subSequence(matcher.start(0), matcher.end(0)).toString();
        }
        return firstPattern;
    }
}
