package io.rong.imlib.media;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Keeps the text of the Location element from a SAX-parsed XML response. getLocation() is null if
 * no such element appears.
 */
public class LocationHandler extends DefaultHandler {

    private String currentTag = null;
    private String tagName = "Location";
    private String location;

    public String getLocation() {
        return this.location;
    }

    @Override
    public void characters(char[] ch, int start, int length)
            throws SAXException {
        if (tagName.equals(currentTag)) {
            // Each call overwrites location. If the parser splits the text, only the last piece
            // remains.
            location = new String(ch, start, length);
        }
        super.characters(ch, start, length);
    }

    @Override
    public void endElement(String uri, String localName, String qName)
            throws SAXException {
        // Any closing tag clears the match, so text after a nested element is not taken.
        currentTag = null;
        super.endElement(uri, localName, qName);
    }

    @Override
    public void startElement(String uri, String localName, String qName,
                             Attributes attributes) throws SAXException {
        // Matches on qName, so a prefixed name such as "s3:Location" does not match.
        if (tagName.equals(qName)) {
            currentTag = tagName;
        }
        super.startElement(uri, localName, qName, attributes);
    }
}
