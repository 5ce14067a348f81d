package com.jacksonandroidnetworking;

import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * Stand-in for Fast Android Networking's Jackson parser factory (not served here): it holds the
 * ObjectMapper the app configured, for the REST client to parse and write JSON with.
 */
public class JacksonParserFactory {

    private final ObjectMapper mapper;

    public JacksonParserFactory(ObjectMapper mapper) {
        this.mapper = mapper;
    }

    public ObjectMapper getObjectMapper() {
        return mapper;
    }
}
