// Media3: DataSource.Factory (small working replacement).
package unnamed;

public interface DataSourceFactory {
    StreamDataSource createDataSource();
}
