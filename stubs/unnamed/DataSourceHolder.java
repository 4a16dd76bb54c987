// Media3: HLS data-source factory (small working replacement): holds the factory that makes each source.
package unnamed;

public final class DataSourceHolder {
    public final DataSourceFactory factory;

    public DataSourceHolder(DataSourceFactory factory) {
        this.factory = factory;
    }
}
