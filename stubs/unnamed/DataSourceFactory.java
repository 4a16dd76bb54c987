// Media3 datasource: DataSource.Factory, as a type only (plain stand-in).
package unnamed;

/**
 * Makes the data sources a loader reads from.
 */
public interface DataSourceFactory {
}
