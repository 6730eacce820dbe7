/*
 * Plain holder for one dictionary row: an English word, a Manipuri word and a pos value, each read
 * and written through its own getter and setter, with no checks.
 */
package epa.epu.manipuritoenglishdictionary.model;

public class AllRows {

    String english;
    String manipuri;
    String pos;

    public String getEnglish() {
        return english;
    }

    public void setEnglish(String english) {
        this.english = english;
    }

    public String getManipuri() {
        return manipuri;
    }

    public void setManipuri(String manipuri) {
        this.manipuri = manipuri;
    }

    public String getPos() {
        return pos;
    }

    public void setPos(String pos) {
        this.pos = pos;
    }


}
