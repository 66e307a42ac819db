/*
 * Checks that JaxbReadXmlUtils binds the same channel XML to a Channel bean in three ways: from a
 * string, from a file named by filling {0} in a path pattern, and from an input stream. Channel
 * takes code from the root's attribute and name and timeout from child elements, with timeout
 * converted to int.
 */
package com.melnoro.baseUtil.utils;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** XML to bean from a string, from a file path pattern and from a stream. */
public class JaxbReadXmlUtilsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * FIELD access makes JAXB bind the package-private fields directly, so no getters or setters
     * are needed.
     */
    @XmlRootElement(name = "channel")
    @XmlAccessorType(XmlAccessType.FIELD)
    public static class Channel {
        @XmlAttribute
        String code;
        @XmlElement
        String name;
        @XmlElement
        int timeout;
    }

    /**
     * The prolog declares UTF-8, so the file and stream cases below write the Chinese name as
     * UTF-8 bytes to match.
     */
    private static final String XML = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
            + "<channel code=\"TC1001\"><name>代收</name><timeout>30</timeout></channel>";

    @Test
    public void readsBeanFromStringFileAndStream() throws Exception {
        Channel c = JaxbReadXmlUtils.xmlToBean(Channel.class, XML);
        assertEquals("TC1001", c.code);
        assertEquals("代收", c.name);
        assertEquals(30, c.timeout);

        File dir = tmp.newFolder("cfg");
        Files.write(new File(dir, "channel-TC1001.xml").toPath(), XML.getBytes(StandardCharsets.UTF_8));
        // The test expects {0} to be replaced by TC1001, which names the file written just above.
        Channel fromFile = JaxbReadXmlUtils.readConfig(Channel.class, dir.getPath() + "/channel-{0}.xml", "TC1001");
        assertEquals("代收", fromFile.name);

        Channel fromStream = JaxbReadXmlUtils.readConfigFromStream(Channel.class,
                new ByteArrayInputStream(XML.getBytes(StandardCharsets.UTF_8)));
        assertEquals(30, fromStream.timeout);
    }
}
