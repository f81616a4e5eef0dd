/*
 * Collects the text of a Location element during a SAX parse. startElement marks entry into the
 * element, characters gathers its text, and endElement clears the marker so that text outside the
 * element is ignored. getLocation reads the result after parsing and is null if no such element
 * was seen.
 */
package io.rong.imlib.media;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class LocationHandler extends DefaultHandler {

    private String currentTag = null;
    private String tagName = "Location";
    private String location;
    /**
     * Set at each Location start so that the next text piece begins a fresh value; with two
     * Location elements, the later one's text wins.
     */
    private boolean newElement = false;

    public String getLocation() {
        return this.location;
    }

    @Override
    public void characters(char[] ch, int start, int length)
            throws SAXException {
        if (tagName.equals(currentTag)) {
            // The first piece in an element replaces location; later pieces of a split text are
            // appended.
            String text = new String(ch, start, length);
            location = (location == null || newElement) ? text : location + text;
            newElement = false;
        }
        super.characters(ch, start, length);
    }

    @Override
    public void endElement(String uri, String localName, String qName)
            throws SAXException {
        // Cleared on any end tag, including a nested child's, so text that follows a nested
        // element inside Location is not collected.
        currentTag = null;
        super.endElement(uri, localName, qName);
    }

    @Override
    public void startElement(String uri, String localName, String qName,
                             Attributes attributes) throws SAXException {
        if (tagName.equals(qName)) {
            currentTag = tagName;
            newElement = true;
        }
        super.startElement(uri, localName, qName, attributes);
    }
}
