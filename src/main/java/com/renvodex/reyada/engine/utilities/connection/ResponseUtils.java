/*
 * Reads a stream to its end as text, decoded with the platform default charset, and closes it.
 */
package com.renvodex.reyada.engine.utilities.connection;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class ResponseUtils {

	/*
	 * Get response String from InputStream
	 */
	public static String getResponseString(InputStream is)
			throws IllegalStateException, IOException {

		BufferedReader reader = null;

		try {

			reader = new BufferedReader(new InputStreamReader(is));
			StringBuffer sb = new StringBuffer("");
			String inputLine = "";

			String newLine = System.getProperty("line.separator");

			while ((inputLine = reader.readLine()) != null) {
				// Each line is re-terminated with the system separator, so line endings are
				// normalised and the result ends with a separator. Lines a and b become a,
				// separator, b, separator.
				sb.append(inputLine + newLine);
			}

			reader.close();

			return sb.toString();

		} finally {

			try {
				if (reader != null)
					reader.close();
			} catch (java.io.IOException e) {
				e.printStackTrace();
			}

		}

	}

}
