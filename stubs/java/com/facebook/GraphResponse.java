// Stand-in for the Facebook SDK: the answer of a Graph API request (its JSON goes to the callback).
package com.facebook;

public class GraphResponse {
    GraphResponse() {
    }
}
