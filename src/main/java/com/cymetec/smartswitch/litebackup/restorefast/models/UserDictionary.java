/*
 * Holds one user-dictionary entry: a word, its shortcut and its frequency, all as strings.
 * Frequency is text here, so a number such as 250 must be converted by whoever reads or writes it.
 */
package com.cymetec.smartswitch.litebackup.restorefast.models;

public class UserDictionary {

    private String word;
    private String shortcut;
    private String frequency;

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public String getShortcut() {
        return shortcut;
    }

    public void setShortcut(String shortcut) {
        this.shortcut = shortcut;
    }

    public String getFrequency() {
        return frequency;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }
}
