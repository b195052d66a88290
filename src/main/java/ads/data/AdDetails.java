package ads.data;

/**
 * The details of a request's other answer: no response data.
 */
public class AdDetails {
}
